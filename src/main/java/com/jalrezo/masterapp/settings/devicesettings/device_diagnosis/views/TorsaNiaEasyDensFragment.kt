/*
 * A diagnosis screen. bindDevice flags the StatsModel when the device is an ED1. setupUI attaches
 * four click listeners and two LiveData observers. Each listener and callback gets this fragment
 * and an index, and the index sets what it does. Both observers use viewLifecycleOwner, so they
 * detach when the view is destroyed.
 */
package com.jalrezo.masterapp.settings.devicesettings.device_diagnosis.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import app.ui.binding.QuadTextBinding
import app.stats.StatsModel
import app.torsania.DensityCheckCallback
import app.torsania.TorsaNiaClickListener
import app.torsania.TorsaNiaEasyDensFragmentArgs
import app.torsania.TorsaNiaHiltFragmentBase
import app.ble.device.BleDevice

class TorsaNiaEasyDensFragment :
    TorsaNiaHiltFragmentBase<QuadTextBinding, StatsModel>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override val layoutId: Int = R.layout.fragment_device_diagnosis_easy_dens

    override val settingsKey: String
        get() = args.deviceAddress

    override val viewModel: StatsModel by viewModels()

    /**
     * This public lazy holder backs args below. Navigation arguments are read from the fragment's
     * arguments on first access.
     */
    @JvmField val navArgsLazy = navArgs<TorsaNiaEasyDensFragmentArgs>()

    private val args: TorsaNiaEasyDensFragmentArgs by navArgsLazy

    override fun bindDevice(device: BleDevice?) {
        // A null device or a null type yields false.
        viewModel.isEd1 = device?.type == DeviceType.ED1
    }

    override fun setupUI(view: View) {
        // The same callback class serves both observers: index 0 handles the diagnosis result and
        // index 1 handles the temperature.
        val densityCallback = DensityCheckCallback(this, 0)
        val deviceCallback = DensityCheckCallback(this, 1)

        // Each view gets its own click action, selected by the index.
        binding.apply {
            valueView.setOnClickListener(TorsaNiaClickListener(this@TorsaNiaEasyDensFragment, 0))
            subtitleView.setOnClickListener(TorsaNiaClickListener(this@TorsaNiaEasyDensFragment, 1))
            titleView.setOnClickListener(TorsaNiaClickListener(this@TorsaNiaEasyDensFragment, 2))
            unitView.setOnClickListener(TorsaNiaClickListener(this@TorsaNiaEasyDensFragment, 3))
        }

        viewModel.diagnosisResult.observe(viewLifecycleOwner, Observer(densityCallback))
        // deviceViewModel comes from the base class. Its temperature updates reach the callback
        // created with index 1.
        deviceViewModel.temperature.observe(viewLifecycleOwner, Observer(deviceCallback))
    }
}
