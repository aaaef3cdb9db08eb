package app.measure

import app.ble.device.BleDevice
import com.jalrezo.masterapp.measurement.views.ConnectFragment

/**
 * The connect screen's observers, chosen by kind: 0 the scan state (found, finished), 1 and 2 the
 * connected device of each group, 3 the list of connected devices.
 */
class ConnectFragmentCallback(val fragment: ConnectFragment, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The image pulses while a scan runs; a finished scan settles the empty state.
                val finished = (value as? Pair<*, *>)?.second as? Boolean ?: return null
                if (finished) fragment.updateEmptyState() else fragment.startPulseAnimation()
            }
            1, 2 -> fragment.onDeviceChanged(value as BleDevice?)
            else -> fragment.updateEmptyState()
        }
        return null
    }
}
