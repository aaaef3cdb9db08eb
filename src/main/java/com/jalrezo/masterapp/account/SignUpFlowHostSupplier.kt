/*
 * Returns, by caseIndex, the activity's view model store, creation extras or factory, the
 * fragment's arguments, or the fragment itself.
 */
package com.jalrezo.masterapp.account

// Supplies view model owners, arguments or the fragment itself, selected by caseIndex.
class SignUpFlowHostSupplier(val fragment: SignUpFlowHostFragment, val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            // Null arguments throw IllegalStateException naming the fragment rather than returning
            // null.
            3 -> return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> return fragment
        }
    }
}
