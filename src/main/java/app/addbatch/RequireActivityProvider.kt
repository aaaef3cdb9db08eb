package app.addbatch

import com.jalrezo.masterapp.projects.add.AddBatchFragment

/**
 * Supplies the activity-scoped view model store, creation extras and factory
 * for the fragment, or the fragment itself.
 */
class RequireActivityProvider(
    val fragment: AddBatchFragment,
    val index: Int,
) : () -> Any? {

    /**
     * Indices 3 to 5 return the same values as 0 to 2, and any other index returns the fragment.
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
