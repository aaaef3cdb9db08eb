package app.ui.base

class ActivityViewModelSource(
    private val fragment: SwipeableInfoCardsFragment,
    private val kind: Int,
) : () -> Any {

    /**
     * Kinds 0–2 read store, extras and factory from the activity; any other value returns the
     * fragment itself.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
