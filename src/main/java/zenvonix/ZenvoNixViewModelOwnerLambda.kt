/*
 * Returns the host activity's viewModelStore for kind 0, its default creation extras for kind 1
 * and its default factory for kind 2, and returns the fragment itself for any other kind.
 * requireActivity throws if the fragment is detached.
 */
package zenvonix

import com.jalrezo.masterapp.projects.choosestyle.ChooseZenvoNixIconFragment

class ZenvoNixViewModelOwnerLambda(val fragment: ChooseZenvoNixIconFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return fragment.requireActivity().getViewModelStore()
            }
            1 -> {
                return fragment.requireActivity().getDefaultViewModelCreationExtras()
            }
            2 -> {
                return fragment.requireActivity().getDefaultViewModelProviderFactory()
            }
        }
        return fragment
    }
}
