package androidx.databinding;

/** Written by the data binding compiler in an app that binds adapters; this app binds none. */
public interface DataBindingComponent {
}
