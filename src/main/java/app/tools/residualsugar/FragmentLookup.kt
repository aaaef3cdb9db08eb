package app.tools.residualsugar

import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarFragment

// Supplies the activity-scoped ViewModel store, creation extras and factory for the fragment.
class FragmentLookup(
    private val fragment: ToolResidualSugarFragment,
    private val index: Int,
) : () -> Any? {

    /**
     * Indexes 0, 1 and 2 return the activity's store, creation extras and factory. Any other index
     * returns the fragment itself. `requireActivity()` throws if the fragment is not attached.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore

            1 -> fragment.requireActivity().defaultViewModelCreationExtras

            2 -> fragment.requireActivity().defaultViewModelProviderFactory

            else -> fragment
        }
    }
}
