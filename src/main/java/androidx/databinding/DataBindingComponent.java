package androidx.databinding;

/** The app's binding adapters are all static, so the component declares no getters. */
public interface DataBindingComponent {
}
