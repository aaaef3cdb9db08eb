/*
 * Debug menu screen whose setupUI reads stored values from the account-settings view model's data
 * store, uses them to set the starting state of three switches, and then attaches listeners. Every
 * row and button shares DebugMenuClickListener with its own index from 0 to 8, and the switches
 * use DebugSwitchListener 0 and 1 or ToggleCallback 25. The shared classes therefore tell the
 * controls apart by that number. The subscription, account and device view models are
 * activity-scoped and public, so the listeners can reach them through this fragment.
 */
package com.jalrezo.masterapp.debug.views

import app.ui.binding.DebugMenuBinding as DebugBinding
import app.util.LiveDataUtils
import settings.account.AccountSettingsViewModel
import debugfragment.DebugFragmentBase
import debugfragment.DebugMenuClickListener
import debugfragment.DebugSwitchListener
import app.devices2.DeviceViewModel
import debugfragment.ToggleCallback
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.account.AccountViewModel
import app.subscription.SubscriptionViewModel

class DebugFragment : DebugFragmentBase<DebugBinding, AccountSettingsViewModel>() {
    override val layoutId = R.layout.fragment_debug

    val subscriptionViewModel by activityViewModels<SubscriptionViewModel>()

    val accountViewModel by activityViewModels<AccountViewModel>()

    val deviceViewModel by activityViewModels<DeviceViewModel>()

    override val viewModel by viewModels<AccountSettingsViewModel>()

    override fun setupUI(view: View) {
        // Shows the stored battery level before any listeners are attached.
        viewModel.setNumericValue(LiveDataUtils.getValue(viewModel.dataStoreRepository.getBatteryLevel()).toString())
        binding.extraField1.root.setOnClickListener(DebugMenuClickListener(this, 7))
        // One local is reused for three settings. Each switch is set right after its value is
        // read, before the next read overwrites it: debugPremium sets requiredSwitch,
        // showTemperatureUnit sets enabledSwitch and heartbeatEnabled sets visibleSwitch.
        var enabled = LiveDataUtils.getValue(viewModel.dataStoreRepository.debugPremium)
        binding.rangeField.root.setOnClickListener(DebugMenuClickListener(this, 8))
        binding.requiredSwitch.setChecked(enabled)
        enabled = LiveDataUtils.getValue(viewModel.dataStoreRepository.showTemperatureUnit)
        binding.enabledSwitch.setChecked(enabled)
        enabled = LiveDataUtils.getValue(viewModel.dataStoreRepository.heartbeatEnabled)
        binding.visibleSwitch.setChecked(enabled)
        // These callbacks are attached only after the checked states above are restored, so those
        // setChecked calls run before these listeners are in place.
        binding.requiredSwitch.callback = DebugSwitchListener(this, 0)
        binding.visibleSwitch.callback = ToggleCallback(this, 25)
        binding.enabledSwitch.callback = DebugSwitchListener(this, 1)
        // Indexes 0 to 6 are used here, and 7 and 8 appear above, so each click target has a
        // distinct number.
        binding.pickerField.root.setOnClickListener(DebugMenuClickListener(this, 0))
        binding.extraField3.root.setOnClickListener(DebugMenuClickListener(this, 1))
        binding.extraField2.root.setOnClickListener(DebugMenuClickListener(this, 2))
        binding.unitField.root.setOnClickListener(DebugMenuClickListener(this, 3))
        binding.nameField.root.setOnClickListener(DebugMenuClickListener(this, 4))
        binding.primaryButton.setOnClickListener(DebugMenuClickListener(this, 5))
        binding.secondaryButton.setOnClickListener(DebugMenuClickListener(this, 6))
    }

}
