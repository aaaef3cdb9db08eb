/*
 * Supplies the hosting activity's view-model store for index 0, its creation extras for 1, or its
 * provider factory for any other index.
 */
package app.ui.base

class ActivityScopeProvider(private val fragment: BaseBottomSheetFragment<*, *>, private val index: Int) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
