package app.devices3

import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment

/**
 * Supplies the hosting activity's view-model store, creation extras or factory,
 * or the fragment itself, depending on the selected variant.
 */
class ViewModelOwnerProvider(
    private val fragment: ManageDevicesComposeFragment,
    private val which: Int,
) : () -> Any {
    /**
     * Variants 0 to 2 call requireActivity, which throws if the fragment is not attached. Any
     * other value returns the fragment itself.
     */
    override fun invoke(): Any = when (which) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
