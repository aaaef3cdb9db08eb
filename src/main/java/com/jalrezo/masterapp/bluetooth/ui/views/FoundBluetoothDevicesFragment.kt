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
import ui.systemBarsInsets

class FoundBluetoothDevicesFragment : BaseBottomSheetFragment<
    ListBindingBase,
    ItemModel
>() {
    // Scan state belongs to the activity, so the device list outlives this sheet.
    internal val scanViewModel: DeviceViewModel by activityViewModels()
    // Shared with the parent fragment. Showing this sheet without a parent fragment throws.
    override val viewModel: ItemModel by viewModels(ownerProducer = { requireParentFragment() })
    override val layoutId = R.layout.fragment_found_bluetooth_devices
    internal lateinit var adapter: BluetoothDeviceAdapter

    override fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.systemBarsInsets()
        binding!!.listContainer.run {
            // Bottom padding keeps the list clear of the system bars.
            updatePadding(bottom = insets.bottom)
        }

        return super.applyWindowInsets(view, windowInsets)
    }

    override fun onContentReady() {
        setupToolbar(
            toolbar = binding!!.headerBinding.toolbar,
            title = getString(R.string.select_devices),
        )

        // Picking a device starts the connection and closes the sheet at once, without waiting for
        // the result.
        adapter = BluetoothDeviceAdapter(requireContext()) { device ->
            scanViewModel.connect(device)
            dismiss()
        }
        binding!!.listView.adapter = adapter
        // Tied to the view lifecycle, so updates stop when the sheet's view is destroyed.
        scanViewModel.bluetoothDevices.observe(viewLifecycleOwner) { devices ->
            adapter.submitList(devices)
        }
        viewModel.notifyChange()
        // Tapping the empty text asks for the device list again.
        binding!!.emptyText.setOnClickListener { viewModel.getBluetoothDevices() }
    }
}
