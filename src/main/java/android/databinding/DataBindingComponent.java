package android.databinding;

/**
 * The component that generated bindings are handed. The app's layouts use no binding adapter
 * that needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
