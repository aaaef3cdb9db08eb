/*
 * Acts as a lazy supplier chosen by kind: 0, 1 and 2 return the host activity's view model store,
 * creation extras and factory, and any other value returns the fragment itself.
 */
package app.bluetooth.ui2

import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment

class FoundDevicesFragmentProvider(
    private val fragment: FoundBluetoothDevicesFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
