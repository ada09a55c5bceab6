package androidx.databinding;

/**
 * The component interface the data binding runtime is compiled against. The app's binding adapters
 * are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
