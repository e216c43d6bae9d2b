/*
 * Every lookup comes back empty. No layout id or view gives a binding, and no tag gives a layout
 * id. Only BR id 0 has a name. A merged mapper can hold it next to other mappers without it
 * claiming any layout.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Mapper of the binding adapters library, which has adapters but no layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Id 0 is the `_all` id that each BR class declares, so this is the one name this mapper
        // can give. Any other id gives null.
        return id == 0 ? "_all" : null;
    }
}
