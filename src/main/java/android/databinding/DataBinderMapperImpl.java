package android.databinding;

/**
 * The app-level mapper that DataBindingUtil uses: the app module's mapper and, through its
 * dependencies, those of the modules and libraries whose layouts it uses.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.seldevo.android.DataBinderMapperImpl());
    }
}
