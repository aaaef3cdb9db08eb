package androidx.databinding;

/**
 * The binding-adapter component interface that the Android build writes for each app; the legacy
 * app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
