package com.jalrezo.masterapp.debug.views

import B4.DebugBinding
import D9.LiveDataUtils
import settings.account.AccountSettingsViewModel
import debugfragment.DebugFragmentBase
import debugfragment.DebugMenuClickListener
import debugfragment.DebugSwitchListener
import app.devices2.DeviceViewModel
import Y8.ToggleCallback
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
        // Shows the current firmware value before any listeners are attached.
        viewModel.setNumericValue(LiveDataUtils.getValue(viewModel.deviceRepository.firmware).toString())
        binding.debugRow1.root.setOnClickListener(DebugMenuClickListener(this, 7))
        var enabled = LiveDataUtils.getValue(viewModel.deviceRepository.enabled)
        binding.debugRow2.root.setOnClickListener(DebugMenuClickListener(this, 8))
        // The checked states are set before the switch callbacks are attached further down. This
        // way the initial assignments do not reach the listeners.
        binding.debugRow3.isChecked = enabled
        // The same variable is reused to carry the enabled, visible and required values in turn.
        enabled = LiveDataUtils.getValue(viewModel.deviceRepository.visible)
        binding.debugRow4.isChecked = enabled
        enabled = LiveDataUtils.getValue(viewModel.deviceRepository.required)
        binding.debugRow5.isChecked = enabled
        // Rows 3 and 4 use DebugSwitchListener, while row 5 uses ToggleCallback with its own
        // index.
        binding.debugRow3.callback = DebugSwitchListener(this, 0)
        binding.debugRow5.callback = ToggleCallback(this, 25)
        binding.debugRow4.callback = DebugSwitchListener(this, 1)
        // Rows 1 and 2 take indices 7 and 8, and rows 6 to 12 take 0 to 6. Each click index must
        // stay unique across rows. Rows 11 and 12 attach to the binding itself rather than to its
        // root.
        binding.debugRow6.root.setOnClickListener(DebugMenuClickListener(this, 0))
        binding.debugRow7.root.setOnClickListener(DebugMenuClickListener(this, 1))
        binding.debugRow8.root.setOnClickListener(DebugMenuClickListener(this, 2))
        binding.debugRow9.root.setOnClickListener(DebugMenuClickListener(this, 3))
        binding.debugRow10.root.setOnClickListener(DebugMenuClickListener(this, 4))
        binding.debugRow11.setOnClickListener(DebugMenuClickListener(this, 5))
        binding.debugRow12.setOnClickListener(DebugMenuClickListener(this, 6))
    }

}
