/*
 * Shows scanned Bluetooth devices as list rows and turns taps into a selection. bindItem builds a
 * fresh row view model on each bind from the device's name, its type and its isNew and isSelected
 * flags. notifyItemClick changes those flags in place on the clicked device and on other devices
 * of its group, rebuilds selectedAddresses and redraws every row. It then passes the click to the
 * base adapter. selectedAddresses is changed only on that click path.
 */
package app.bluetooth.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ble.device.FoundBluetoothDevice
import app.bluetooth.ui2.BluetoothDeviceListener
import app.devices2.ItemViewModel
import app.styles.navigation.DiffCallback
import app.ui.binding.ItemDetailBinding
import app.ui.devices.DeviceViewHolder
import app.ui.devices.DeviceAdapter
import com.jalrezo.masterapp.R

class BluetoothDeviceAdapter(
    private val context: Context,
    listener: BluetoothDeviceListener
) : DeviceAdapter(
    context = context,
    diffCallback = DiffCallback(7),
    listener = listener
) {

    /**
     * Addresses of the selected devices in list order, cleared and refilled on every accepted
     * click.
     */
    internal val selectedAddresses = LinkedHashSet<String>()

    override fun bindItem(item: Any, holder: DeviceViewHolder) {
        val device = item as FoundBluetoothDevice
        val viewModel = ItemViewModel().apply {
            title = ObservableField("N/A")
            subtitle = ObservableField("N/A")
            selected = ObservableBoolean(false)
            disabled = ObservableBoolean(false)
        }
        (holder.binding as ItemDetailBinding).item = viewModel

        with(viewModel) {
            // When the device reports no name, the type's display name is shown, so title and
            // subtitle can match.
            title.set(device.bluetoothDevice.name ?: device.type.deviceName(context))

            subtitle.set(device.type.deviceName(context))

            // isNew drives the disabled look, and a click on another device of the same group can
            // set it.
            disabled.set(device.isNew)

            selected.set(device.isSelected)
        }
    }

    override fun inflateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): DeviceViewHolder {
        return DeviceViewHolder(
            DataBindingUtil.inflate<ItemDetailBinding>(
                layoutInflater,
                R.layout.item_view_found_bluetooth_devices,
                parent,
                false
            )
        )
    }

    override fun notifyItemClick(item: Any) {
        val clicked = item as FoundBluetoothDevice
        // Taps on disabled (isNew) devices change no flags, but the click still reaches the base
        // listener below.
        if (!clicked.isNew) {
            val wasSelected = clicked.isSelected

            selectedAddresses.clear()

            (currentList as List<FoundBluetoothDevice>).forEach { device ->
                when {
                    device == clicked -> device.isSelected = !wasSelected
                    // Selecting a device sets isNew, and so disabled, on every other device of its
                    // group, and deselecting clears it again; for example, with A and B in one
                    // group and nothing selected, tapping A selects A and disables B.
                    device.type.getDeviceGroup() == clicked.type.getDeviceGroup() -> device.isNew = !wasSelected
                }
                if (device.isSelected) selectedAddresses.add(device.bluetoothDevice.address)
            }

            // Flags changed in place on several items, so every row is rebound instead of relying
            // on list diffing.
            notifyDataSetChanged()
        }
        super.notifyItemClick(clicked)
    }
}
