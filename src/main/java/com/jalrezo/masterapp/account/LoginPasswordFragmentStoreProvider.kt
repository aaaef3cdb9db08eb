package com.jalrezo.masterapp.account

/**
 * Supplies the activity's view model store, creation extras or factory, or the fragment itself, selected by [index].
 */
class LoginPasswordFragmentStoreProvider(val fragment: LoginPasswordFragment, val index: Int) :
    () -> Any {
    /**
     * Indexes 0–2 map to the activity's store, extras and factory, in that order. Anything else
     * yields the fragment.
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
