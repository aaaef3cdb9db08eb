/*
 * Acts as a zero-argument supplier for a DeviceBlacklistedFragment, with caseIndex fixing what it
 * returns. Indexes 0 to 2 give the host activity's ViewModel store, creation extras or factory,
 * and 3 gives the arguments. Any other index returns the fragment itself.
 */
package app.di

import com.jalrezo.masterapp.DeviceBlacklistedFragment

class DeviceBlacklistedFragmentLambda(private val fragment: DeviceBlacklistedFragment, private val caseIndex: Int) :
    () -> Any {

    override fun invoke(): Any {

        return when (caseIndex) {

            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> (fragment.getArguments() ?: throw IllegalStateException("Fragment " + fragment + " has null arguments"))
            else -> fragment

        }
    }
}
