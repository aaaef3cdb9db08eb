package app.styles.navigation

import androidx.fragment.app.Fragment

/**
 * Supplies a view model lazy of a fragment: kinds 0–2 the activity's store, extras and factory,
 * so the view model lives at activity scope; any other kind the fragment itself.
 */
@Suppress("UNCHECKED_CAST")
internal class FragmentActivityProvider<T>(
    private val fragment: Fragment,
    private val kind: Int
) : () -> T {
    override fun invoke(): T = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    } as T
}
