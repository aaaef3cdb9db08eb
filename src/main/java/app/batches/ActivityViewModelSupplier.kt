/*
 * Returns the hosting activity's view-model store, creation extras or provider factory for a
 * batches fragment, selected by caseIndex.
 */
package app.batches

import com.jalrezo.masterapp.projects.BatchesFragment

class ActivityViewModelSupplier(
    val fragment: BatchesFragment,
    val caseIndex: Int,
) : () -> Any {

    /**
     * Indices 3 to 5 give the same results as 0 to 2, and any other index returns the fragment
     * itself. requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }

}
