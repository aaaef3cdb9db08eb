/*
 * Shows an EasyDens1 device's name and battery level through a SimpleTextState and gives each row
 * and button of the settings form a click listener with its own index. The device key is the
 * address from the navigation arguments.
 */
package com.jalrezo.masterapp.settings.devicesettings.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ble.device.BleDevice
import app.ui.binding.FormElementBaseBinding
import com.jalrezo.masterapp.R
import app.viewmodel2.SimpleTextState
import app.devices3.EasyDens1ClickListener
import app.devices3.EasyDens1SettingsFragmentArgs
import app.devices3.Easydens1SettingsHiltFragment

class EasyDens1SettingsFragment :
    Easydens1SettingsHiltFragment<FormElementBaseBinding, SimpleTextState>() {

    override val layoutId = R.layout.fragment_easy_dens1_settings

    val deviceInfo: EasyDens1SettingsFragmentArgs by navArgs()

    override val viewModel: SimpleTextState by viewModels()

    override fun getKey() = deviceInfo.deviceAddress

    override fun handleEvent(device: BleDevice?) {
        // A null device or missing device information sets the content to null.
        viewModel.content.set(device?.deviceInformation?.name)
        // A missing battery value yields "-- %", while a battery of 87 yields "87 %".
        viewModel.template.set((device?.deviceInformation?.battery?.toString() ?: "--") + " %")
    }


    /**
     * The seven views get the indexes 0 to 6, one each, and each EasyDens1ClickListener receives
     * the fragment and that index.
     */
    override fun setupUI(view: View) {
        binding.secondItem.root.setOnClickListener(EasyDens1ClickListener(this, 0))
        binding.fourthItem.root.setOnClickListener(EasyDens1ClickListener(this, 1))
        binding.thirdItem.root.setOnClickListener(EasyDens1ClickListener(this, 2))
        binding.firstItem.root.setOnClickListener(EasyDens1ClickListener(this, 3))
        binding.secondButton.setOnClickListener(EasyDens1ClickListener(this, 4))
        binding.firstButton.setOnClickListener(EasyDens1ClickListener(this, 5))
        binding.container.setOnClickListener(EasyDens1ClickListener(this, 6))
        // The buttons' words; the remove row has its own in the layout.
        binding.secondButton.setFirstText(getString(R.string.reset))
        binding.firstButton.setFirstText(getString(R.string.settings_disconnect))
    }
}
