package androidx.databinding;

/**
 * Stand-in for the interface that the data-binding compiler generates in the app (the compiler is
 * not run here: Debian's aapt cannot read {@code <layout>} files). It would hold a getter for each
 * binding adapter that needs an instance; the settings rows use none, so it is empty, as generated.
 */
public interface DataBindingComponent {
}
