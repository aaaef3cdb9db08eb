/*
 * Applies a fixed string to a value in one of five modes chosen by kind. It can load the string as
 * a URL into a WebView, or compare it with a GATT event's or device status's address. It can also
 * find the BLE device with that address in a list, or set the string as an image's content
 * description.
 */
package app.ui.base

import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.ble.device.BleDevice
import app.ble.device.DeviceStatus
import app.ble.gatt.GattEvent

class StringArgLambda(
    private val argument: String,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            (value as WebView).loadUrl(argument)
            Unit
        }

        1 -> (value as GattEvent).address == argument
        2 ->
            (value as DeviceStatus).device.bluetoothDevice.address == argument

        // Yields null when no device in the list has the address.
        3 ->
            (value as List<*>).find { (it as BleDevice).bluetoothDevice.address == argument } as BleDevice?

        else -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.contentDescription = argument
            receiver.role = Role.Image
            Unit
        }
    }
}
