package app.settings

import com.jalrezo.masterapp.settings.views.SettingsFragment

// Supplies the hosting activity's view model store, creation extras or factory, chosen by id;
// any other id yields the fragment itself.
class ActivityViewModelSource(val fragment: SettingsFragment, val id: Int) : () -> Any {

    override fun invoke(): Any {
        // Ids repeat in groups of three: 0, 3 and 6 give the store, 1, 4 and 7 the extras, and 2,
        // 5 and 8 the factory.
        return when (id) {
            // requireActivity throws if the fragment is not attached, so invoke only while it is
            // attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment.requireActivity().viewModelStore
            7 -> fragment.requireActivity().defaultViewModelCreationExtras
            8 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
