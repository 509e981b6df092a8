package androidx.databinding;

/** Normally generated into the app by the data binding compiler (not in databinding-runtime's classes). No adapters here. */
public interface DataBindingComponent {
}
