package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import app.devices2.DeviceViewModel
import app.ble.device.BleDevice
import app.mvi.BaseViewModel
import app.settings.ObserverAdapter
import androidx.lifecycle.ViewModelLazy

abstract class BaseViewModelFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseViewModelFragment2<V, VM>() {

    /**
     * Scoped to the activity's ViewModelStore, so every fragment in the same activity shares one
     * DeviceViewModel instance.
     */
    private val viewModelLazy: ViewModelLazy<DeviceViewModel> =
        ViewModelLazy(DeviceViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })
    val deviceViewModel: DeviceViewModel by viewModelLazy

    /** The address of the device this screen shows; a screen gives it as getKey() or settingsKey. */
    open fun getKey(): String = settingsKey

    open val settingsKey: String get() = getKey()

    /** Shows the device's state; a screen takes it in handleEvent or bindDevice. */
    open fun handleEvent(bleDevice: BleDevice?) = bindDevice(bleDevice)

    open fun bindDevice(device: BleDevice?) = Unit

    @CallSuper
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The device that disconnected last: leaving this screen once it is this screen's device.
        deviceViewModel.deviceName.observe(
            viewLifecycleOwner, ObserverAdapter(0, DeviceCallback(this, 0) as (Any?) -> Any?)
        )

        // Both observers are bound to viewLifecycleOwner, so a re-created view never ends up with
        // duplicate observers.
        deviceViewModel.observeDevice(address = getKey()).observe(
            viewLifecycleOwner, ObserverAdapter(1, DeviceCallback(this, 1) as (Any?) -> Any?)
        )
    }
}
