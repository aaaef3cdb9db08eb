/*
 * Lazy supplier chosen by index: 0 to 2 give the host activity's view model store, creation extras
 * and factory, 3 gives the fragment's arguments or throws when there are none, and any other index
 * gives the fragment itself.
 */
package app.addbatch

import com.jalrezo.masterapp.projects.add.AddBatchRootFragment

class FragmentArgumentsProvider(
    val fragment: AddBatchRootFragment,
    val index: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
