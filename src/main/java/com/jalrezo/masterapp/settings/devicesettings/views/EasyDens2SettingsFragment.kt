/*
 * Binds an EasyDens2 device's name, stand-by time text, LED intensity title and battery level into
 * a TextFieldsState, plus an update label naming the device type. setupUI gives nine rows and
 * buttons an EasyDens2ClickListener with its own index, and getKey returns the address from the
 * navigation arguments.
 */
package com.jalrezo.masterapp.settings.devicesettings.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ble.device.BleDevice
import app.devices2.DeviceViewModel
import app.ui.binding.AccountButtonsBinding
import com.jalrezo.masterapp.R
import app.viewmodel2.TextFieldsState
import app.devices3.EasyDens2ClickListener
import app.devices3.EasyDens2SettingsFragmentArgs
import app.devices3.Easydens2SettingsHiltFragment

class EasyDens2SettingsFragment :
    Easydens2SettingsHiltFragment<AccountButtonsBinding, TextFieldsState>() {

    override val layoutId = R.layout.fragment_easy_dens2_settings

    val deviceInfo: EasyDens2SettingsFragmentArgs by navArgs()

    override val viewModel: TextFieldsState by viewModels()

    override fun getKey(): String =
        deviceInfo.deviceAddress

    override fun handleEvent(device: BleDevice?) {
        val context = requireContext()
        viewModel.title.set(device?.deviceInformation?.name)
        viewModel.filter.set(
            device?.deviceInformation?.getStandByTimeText(
                context
            )
        )
        // device.type needs no safe call here: it is reached only after device?.deviceInformation
        // was non-null, so device cannot be null at that point.
        viewModel.source.set(
            device?.deviceInformation?.getLedIntensityTitle(
                device.type, context
            )
        )
        // A battery of 87 gives "87 %", and no battery value gives "-- %".
        viewModel.format.set((device?.deviceInformation?.battery?.toString() ?: "--") + " %")

        // The update label is written only for a known device, so a null event keeps the last
        // label.
        if (device != null) {
            viewModel.tag.set(
                getString(
                    R.string.update_easydens,
                    DeviceViewModel.deviceTypeName(device, requireContext())
                )
            )
        }
    }

    /**
     * The nine views get the indexes 0 to 8, one each, in an order that does not follow the
     * binding's names.
     */
    override fun setupUI(view: View) {
        binding.thirdButton.root.setOnClickListener(EasyDens2ClickListener(this, 0))
        binding.fourthButton.root.setOnClickListener(EasyDens2ClickListener(this, 1))
        binding.secondButton.root.setOnClickListener(EasyDens2ClickListener(this, 2))
        binding.sixthButton.root.setOnClickListener(EasyDens2ClickListener(this, 3))
        binding.fifthButton.root.setOnClickListener(EasyDens2ClickListener(this, 4))
        binding.firstButton.root.setOnClickListener(EasyDens2ClickListener(this, 5))
        binding.secondaryButton.setOnClickListener(EasyDens2ClickListener(this, 6))
        binding.primaryButton.setOnClickListener(EasyDens2ClickListener(this, 7))
        binding.buttonContainer.setOnClickListener(EasyDens2ClickListener(this, 8))
        // The buttons' words; the remove row has its own in the layout.
        binding.secondaryButton.setFirstText(getString(R.string.reset))
        binding.primaryButton.setFirstText(getString(R.string.settings_disconnect))
    }
}
