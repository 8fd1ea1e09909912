package androidx.databinding;

/**
 * The app declares no BindingAdapters on instances, so the component carries no getters; the
 * generated bindings only pass it through to the runtime.
 */
public interface DataBindingComponent {
}
