/*
 * A read-only screen of device details. bindDevice copies the device's information fields into a
 * FormState, which is imported under the alias DeviceInformationViewModel. Missing text values
 * become "N/A". setupUI adds nothing, so the screen shows only what bindDevice writes.
 */
package com.jalrezo.masterapp.settings.devicesettings.device_information.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import app.ui.binding.ViewModelBinding
import app.form.FormState as DeviceInformationViewModel
import informationview.DeviceInfoArgs
import app.devices3.DeviceInfoFragmentInjector
import app.ui.base.HiltDeviceFragment
import app.ble.device.BleDevice

internal class DeviceInformationFragment :
    HiltDeviceFragment<ViewModelBinding, DeviceInformationViewModel>() {

    override fun inject(component: Any) {
        // This only checks the component's type; any other type throws ClassCastException.
        component as DeviceInfoFragmentInjector
    }

    override val layoutId: Int = R.layout.fragment_device_information

    override val settingsKey: String
        get() = args.deviceAddress

    override val viewModel: DeviceInformationViewModel by viewModels()

    private val args: DeviceInfoArgs by navArgs()

    override fun bindDevice(device: BleDevice?) {
        viewModel.apply {
            // Either a null device or a null field shows "N/A".
            serialNumber.set(device?.deviceInformation?.serialNumber ?: "N/A")
            // Unlike the other fields, this is a plain assignment with no fallback, so it stays
            // null when the value is missing.
            boardSerialNumber = device?.deviceInformation?.assemblySerialNumber
            firmwareRevision.set(device?.deviceInformation?.firmwareVersion ?: "N/A")
            softwareRevision.set(device?.deviceInformation?.softwareVersion ?: "N/A")
            model.set(device?.deviceInformation?.modelName ?: "N/A")
        }
    }

    override fun setupUI(view: View) = Unit
}
