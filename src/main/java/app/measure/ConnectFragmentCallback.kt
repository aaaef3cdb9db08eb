package app.measure

import app.ble.device.BleDevice
import com.jalrezo.masterapp.measurement.views.ConnectFragment

/**
 * The connect screen's observers, chosen by kind: 0 the end of a scan (found, open the sheet), 1
 * and 2 the connected device of each group, 3 the list of connected devices.
 */
class ConnectFragmentCallback(val fragment: ConnectFragment, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The image pulses while a scan runs; the pair (found, open the found-devices
                // sheet) comes when a scan ended, so either way the empty state settles.
                if (value is Pair<*, *>) fragment.updateEmptyState()
            }
            1, 2 -> fragment.onDeviceChanged(value as BleDevice?)
            else -> fragment.updateEmptyState()
        }
        return null
    }
}
