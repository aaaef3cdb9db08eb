package com.jalrezo.masterapp.settings.devicesettings.adjustment.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.talvalio.ZeroAdjustmentEasyDensFragmentArgs
import app.ui.binding.TitleBinding as FragmentZeroAdjustmentEasyDensBinding
import app.ble.device.BleDevice
import app.di.TalvaLioFragmentInjectorHolder
import app.ui.base.HiltDeviceFragment
import app.ble.device.DeviceStatus
import app.measure.ClickHandler
import com.jalrezo.masterapp.error.GenericErrorCodes

/**
 * Simple screen for zero adjustment
 */
class ZeroAdjustmentEasyDensFragment : HiltDeviceFragment<FragmentZeroAdjustmentEasyDensBinding, NoViewModel>() {

    override fun inject(component: Any) {
        component as TalvaLioFragmentInjectorHolder
    }

    override val layoutId: Int = R.layout.fragment_zero_adjustment_easy_dens

    override val viewModel: NoViewModel by viewModels()

    /**
     * Navigation arguments, not a view model; their deviceAddress is shown as the title.
     */
    private val parentViewModel: ZeroAdjustmentEasyDensFragmentArgs by navArgs()

    override fun getKey(): String = parentViewModel.deviceAddress

    /** Sends the zero adjustment to the device; its result arrives as the view model's temperature. */
    internal fun startZeroAdjustment() {
        deviceViewModel.findDeviceByAddress(getKey())?.let { deviceViewModel.setZeroAdjustment2(it) }
    }

    override fun setupUI(view: View) {
        // A tap asks for confirmation; the confirmed adjustment shows the loading for up to 60 s.
        binding.mTitleView.setOnClickListener(ClickHandler(this, 17))
        // The awaited result closes the loading and shows; any emission clears the flag.
        deviceViewModel.temperature.observe(viewLifecycleOwner) {
            val status = (it as? DeviceStatus)?.status
            if (isCalibrating && status != null) {
                hideLoading()
                addPopup(
                    if (status.code == GenericErrorCodes.success.code) getString(
                        R.string.adjustment_alert_successful_message,
                        deviceViewModel.deviceTypeNameByAddress(requireContext(), getKey())
                    ) else status.message
                )
            }
            isCalibrating = false
        }
    }

    internal var wasPaused = false

    /**
     * Runs when the adjustment started from the confirm dialog has not finished in time: unless the
     * screen was paused or the result came, the loading screen closes, the instrument is disconnected and a popup says so.
     */
    internal fun onAdjustmentTimeout() {
        if (wasPaused || !isCalibrating) return
        hideLoading()
        deviceViewModel.findDeviceByAddress(getKey())?.let { deviceViewModel.bluetooth.disconnectDevice(it) }
        addPopup(getString(R.string.adjustment_timed_out_message), true)
    }

    internal var isCalibrating = false

    // The device state is not shown on this screen
    override fun handleEvent(bleDevice: BleDevice?) {

    }

}
