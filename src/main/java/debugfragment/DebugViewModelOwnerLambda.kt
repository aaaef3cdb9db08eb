/*
 * Supplies, per kind, one of the values used to scope a view model to the fragment's host
 * activity. Kinds 0, 3 and 6 give its viewModelStore, kinds 1, 4 and 7 its default creation
 * extras, and kinds 2, 5 and 8 its default factory, while any other kind returns the fragment
 * itself. requireActivity throws IllegalStateException when the fragment is not attached, so these
 * kinds must be invoked only while it is attached.
 */
package debugfragment

import com.jalrezo.masterapp.debug.views.DebugFragment

class DebugViewModelOwnerLambda(val fragment: DebugFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }
            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            3 -> {
                return fragment.requireActivity().viewModelStore
            }
            4 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            5 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            6 -> {
                return fragment.requireActivity().viewModelStore
            }
            7 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            8 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
        return fragment
    }
}
