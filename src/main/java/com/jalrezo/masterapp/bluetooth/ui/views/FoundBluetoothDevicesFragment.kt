/*
 * Bottom sheet that lists scanned Bluetooth devices and lets the user select which to connect.
 * Scan results come from the activity-scoped DeviceViewModel and flow into the adapter, while the
 * parent fragment's ItemModel holds the enabled flag that the adapter's selection callback
 * updates. onContentReady and applyWindowInsets must run while the binding exists, since each
 * dereferences it with !!.
 */
package com.jalrezo.masterapp.bluetooth.ui.views

import app.bluetooth.ui.BluetoothDeviceAdapter
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.base.BaseBottomSheetFragment
import com.jalrezo.masterapp.R
import app.ui.binding.ListBindingBase
import app.devices2.DeviceViewModel
import app.devices2.ItemModel
import app.measure.ClickHandler
import ui.systemBarsInsets

class FoundBluetoothDevicesFragment : BaseBottomSheetFragment<
    ListBindingBase,
    ItemModel
>() {
    internal val scanViewModel: DeviceViewModel by activityViewModels()
    // Scoped to the parent fragment, so the parent sees the same enabled flag;
    // requireParentFragment throws if the sheet has no parent fragment.
    override val viewModel: ItemModel by viewModels(ownerProducer = { requireParentFragment() })
    override val layoutId = R.layout.fragment_found_bluetooth_devices
    internal lateinit var adapter: BluetoothDeviceAdapter

    override fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.systemBarsInsets()
        // Pads the list by the system bars' bottom inset so its last rows stay clear of them.
        binding!!.listContainer.run {
            updatePadding(bottom = insets.bottom)
        }

        return super.applyWindowInsets(view, windowInsets)
    }

    override fun onContentReady() {
        setupToolbar(
            toolbar = binding!!.headerBinding.toolbar,
            title = getString(R.string.select_devices),
        )

        // Picking a device selects it (one per device group); the connect button is enabled while a
        // device is selected and connects all selected devices.
        adapter = BluetoothDeviceAdapter(requireContext()) { _ ->
            viewModel.enabled.set(adapter.selectedAddresses.isNotEmpty())
        }
        binding!!.listView.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the sheet's view is destroyed.
        scanViewModel.bluetoothDevices.observe(viewLifecycleOwner) { devices ->
            adapter.submitList(devices)
        }
        // The selection starts empty each time the sheet opens; the empty view follows the scan results.
        viewModel.enabled.set(false)
        binding!!.setVariable(11, scanViewModel)
        viewModel.notifyChange()
        binding!!.emptyText.setOnClickListener(ClickHandler(this, 11))
    }
}
