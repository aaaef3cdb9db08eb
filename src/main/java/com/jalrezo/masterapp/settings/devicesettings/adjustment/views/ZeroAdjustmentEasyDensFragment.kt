package com.jalrezo.masterapp.settings.devicesettings.adjustment.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.talvalio.ZeroAdjustmentEasyDensFragmentArgs
import app.ui.binding.TitleBinding as FragmentZeroAdjustmentEasyDensBinding
import app.ble.device.BleDevice

/**
 * Simple screen for zero adjustment
 */
class ZeroAdjustmentEasyDensFragment : BaseZeroAdjustmentFragment<FragmentZeroAdjustmentEasyDensBinding, NoViewModel>() {

    override val layoutId: Int = R.layout.fragment_zero_adjustment_easy_dens

    override val viewModel: NoViewModel by viewModels()

    /**
     * Navigation arguments, not a view model; their deviceAddress is shown as the title.
     */
    private val parentViewModel: ZeroAdjustmentEasyDensFragmentArgs by navArgs()

    override fun getTitle(): String = parentViewModel.deviceAddress

    override fun setupUI(view: View) {
        // A tap sets the flag and starts the adjustment.
        binding.mTitleView.setOnClickListener {
            isCalibrating = true
            startZeroAdjustment()
        }
        // Any emission of zeroAdjustmentState clears the flag, whatever its value.
        deviceViewModel.zeroAdjustmentState.observe(viewLifecycleOwner) {
            isCalibrating = false
        }
    }

    private var wasPaused = false

    private var isCalibrating = false

    // The device state is not shown on this screen
    override fun onStateChanged(state: BleDevice?) {

    }

}
