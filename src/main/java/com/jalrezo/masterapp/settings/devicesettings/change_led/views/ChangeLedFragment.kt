package com.jalrezo.masterapp.settings.devicesettings.change_led.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import app.formselection.FormSelectionAdapter
import app.util.applyCustomDivider
import app.util.disableChangeAnimation
import app.brewing.LedIntensityCalculator
import app.ui.binding.ContentBinding
import app.ble.device.BleDevice
import app.ui.base.HiltDeviceFragment
import app.ui.devices.DeviceClickListener
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LedIntensityEnum

/**
 * Allows the user to pick the LED intensity
 */
class ChangeLedFragment : HiltDeviceFragment<ContentBinding, ChangeLedViewModel>() {

    // The component has no members to inject; it is only created here.
    override fun inject(component: Any) = Unit

    override val viewModel: ChangeLedViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_change_led

    private val presetViewModel: ChangeLedPresetArgs by navArgs()

    private lateinit var adapter: FormSelectionAdapter

    private var hasLedState = false

    override fun getKey(): String = presetViewModel.deviceAddress

    override fun handleEvent(state: BleDevice?) {
        // Missing device or LED data gives intensity 0; a missing device type is treated as ED2.
        val intensity = state?.deviceInformation?.ledIntensity ?: 0
        val levels = listOf(LedIntensityEnum.low, LedIntensityEnum.medium, LedIntensityEnum.high)
        val level = LedIntensityCalculator.levelForValue(intensity, state?.type ?: DeviceType.ED2)
        // At most one level ends up selected; the flag is written onto the shared enum constants.
        levels.forEach { it.selected = level == it }
        adapter.submitList(levels)
        // Only after the first state update are item clicks forwarded to the view model.
        hasLedState = true
        viewModel.device = state
    }

    override fun setupUI(view: View) {
        // handleEvent uses this adapter, so a state update before setupUI would hit an
        // uninitialized lateinit.
        adapter = FormSelectionAdapter(requireContext(), viewModel.settingsRepository, onItemClickListener)
        binding.content.run {
            recyclerView.adapter = adapter
            recyclerView.applyCustomDivider()
            recyclerView.disableChangeAnimation()
        }
    }

    // Clicks are ignored until the device state has been received
    private val onItemClickListener = DeviceClickListener { level ->
        if (hasLedState) {
            viewModel.setLedIntensity(level as LedIntensityEnum)
        }
    }
}
