/*
 * Supplies, by kind code, the host activity's view-model store (0), creation extras (1) or default
 * factory (2), or otherwise the fragment itself, cast unchecked to T.
 */
package app.ui.base

class ActivityViewModelSource<T>(
    private val fragment: SwipeableInfoCardsFragment,
    private val kind: Int,
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    } as T
}
