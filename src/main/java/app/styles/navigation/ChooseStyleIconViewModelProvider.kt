/*
 * Same kind-coded lookup as the group provider, but generic: the result is cast unchecked to T, so
 * a type mismatch only surfaces where the caller uses the value.
 */
package app.styles.navigation

import com.jalrezo.masterapp.styles.ChooseStyleIconFragment

@Suppress("UNCHECKED_CAST")
internal class ChooseStyleIconViewModelProvider<T>(
    private val fragment: ChooseStyleIconFragment,
    private val kind: Int
) : () -> T {
    override fun invoke(): T = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    } as T
}
