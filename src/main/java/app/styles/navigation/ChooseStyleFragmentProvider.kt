/*
 * Returns one object per fixed kind code: the hosting activity's view model store, creation extras
 * or factory (kinds 0–2, repeated by 3–5), the fragment's arguments (6), or the fragment itself
 * for any other kind.
 */
package app.styles.navigation

import com.jalrezo.masterapp.styles.ChooseStyleFragment

internal class ChooseStyleFragmentProvider(
    private val fragment: ChooseStyleFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelProviderFactory
        // Kind 6 throws rather than returning null when the fragment has no arguments.
        6 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
