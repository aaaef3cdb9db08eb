/*
 * Handles a possibly null BLE device in one of two modes. Mode 0 pops back to the manage-devices
 * screen when the device's address matches the fragment's key. Other modes pass any non-null
 * device to handleEvent.
 */
package app.ui.base

import androidx.navigation.fragment.findNavController
import app.ble.device.BleDevice
import com.jalrezo.masterapp.R

class DeviceCallback(
    private val handler: BaseViewModelFragment<*, *>,
    private val kind: Int,
) : Function1<BleDevice?, Unit> {

    override fun invoke(device: BleDevice?) {
        when (kind) {
            0 -> {
                if (device != null && device.bluetoothDevice.address == handler.getKey()) {
                    handler.findNavController().popBackStack(R.id.manageDevicesFragment, false)
                }
            }

            else -> device?.let { handler.handleEvent(it) }
        }
    }
}
