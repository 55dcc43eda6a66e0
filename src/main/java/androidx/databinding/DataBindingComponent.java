package androidx.databinding;

/**
 * Generated per app in a data-binding build; it would hold getters for binding adapters that need
 * an instance. The app's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
