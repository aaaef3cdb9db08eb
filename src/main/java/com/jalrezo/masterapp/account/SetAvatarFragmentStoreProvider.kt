package com.jalrezo.masterapp.account

/**
 * Supplies the activity's view model store, creation extras or factory, or the fragment itself, selected by [index].
 */
class SetAvatarFragmentStoreProvider(val fragment: SetAvatarFragment, val index: Int) :
    () -> Any {
    /**
     * Index 0 returns the store, 1 the creation extras, 2 the factory. Any other index returns the
     * fragment itself.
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
