/*
 * Acts as a zero-argument supplier for a LoadingDialogFragment. caseIndex 0 to 2 returns the host
 * activity's ViewModel store, creation extras or factory. Every other index returns the arguments,
 * throwing IllegalStateException when they are null.
 */
package app.di

import com.jalrezo.masterapp.LoadingDialogFragment

class LoadingDialogFragmentLambda(private val fragment: LoadingDialogFragment, private val caseIndex: Int) :
    () -> Any {

    override fun invoke(): Any {

        return when (caseIndex) {

            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> (fragment.getArguments() ?: throw IllegalStateException("Fragment " + fragment + " has null arguments"))

        }
    }
}
