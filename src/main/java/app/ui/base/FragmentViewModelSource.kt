/*
 * Returns the host activity's view-model store for kind 0, its creation extras for kind 1, and its
 * default factory for any other kind.
 */
package app.ui.base

class FragmentViewModelSource(
    private val fragment: BaseViewModelFragment<*, *>,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
