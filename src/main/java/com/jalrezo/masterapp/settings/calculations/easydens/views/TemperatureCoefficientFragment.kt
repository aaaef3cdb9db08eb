/*
 * Edits a temperature coefficient in a layout-based screen whose saving is gated on premium.
 * setupUI wires the two buttons, the input field and a purchase-result observer.
 * validateCustomParameter either clamps the typed number into viewModel.coefficient or calls
 * pushSettings. observeOrRequestPremium either observes densityConversionJob and leaves, or opens
 * the purchase dialog, and a true result from that dialog calls it again.
 */
package com.jalrezo.masterapp.settings.calculations.easydens.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.ParameterBindingBase
import com.jalrezo.masterapp.MasterNavDirections
import com.jalrezo.masterapp.R
import app.util.LiveDataUtils.currentValue
import app.main.BaseHiltFragment
import app.main.TemperatureCoefficientClickListener
import app.listener.KeyboardBackListener
import app.util.navigate
import app.util.observeNavigationResult
import app.viewmodel.SettingsSyncViewModel

class TemperatureCoefficientFragment : BaseHiltFragment<ParameterBindingBase, SettingsSyncViewModel>() {

    override val layoutId: Int = R.layout.fragment_temperature_coefficient

    override val viewModel: SettingsSyncViewModel by viewModels()

    override fun setupUI(view: View) {
        setupValueUnitUI()
        setupValueInputUI()
        setupPurchaseObserver()
    }

    private fun setupValueUnitUI() {
        // The reset button (unitText) stores the default coefficient; the save button (errorText)
        // goes through the premium check.
        binding.unitText.setOnClickListener(TemperatureCoefficientClickListener(this, 0))
        binding.errorText.setOnClickListener(TemperatureCoefficientClickListener(this, 1))
    }

    private fun setupValueInputUI() {
        // Validation runs on three triggers: the keyboard back callback, any editor action, and
        // losing focus.
        binding.valueInput.let { customParameterValue ->
            customParameterValue.listener = KeyboardBackListener { validateCustomParameter() }
            customParameterValue.setOnEditorActionListener { _, _, _ ->
                validateCustomParameter()
                // Returning false leaves the action unconsumed, so the default IME handling still
                // runs after validation.
                false
            }
            customParameterValue.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) validateCustomParameter()
            }
        }
    }

    private fun setupPurchaseObserver() {
        // Only a result of exactly true retries the premium path; false or null does nothing.
        observeNavigationResult<Boolean>(
            R.id.temperatureCoefficientFragment,
            "hasPremium",
        ) { hasPremium -> if (hasPremium == true) observeOrRequestPremium() }
    }

    fun observeOrRequestPremium() {
        if (currentValue(viewModel.dataStoreRepository.hasPremium)) {
            // The observer is bound to viewLifecycleOwner, so it is removed with the view; any
            // emission navigates up, and its value is ignored.
            viewModel.densityConversionJob().observe(viewLifecycleOwner) {
                findNavController().navigateUp()
            }
        } else {
            // Without premium, the premium screen is opened instead.
            navigate(MasterNavDirections.actionPurchaseDialog(), null)
        }
    }

    fun validateCustomParameter() {
        val customParameterValue = binding.valueInput
            val parameterValueInput = customParameterValue.text
            // Empty or null text skips parsing and only calls pushSettings.
            if (parameterValueInput.isNullOrEmpty()) {
                viewModel.pushSettings()
                return
            }
            try {
                // Commas become dots so both decimal styles parse: "0,35" gives 0.35f.
                val parameterValue = customParameterValue.text
                    .toString()
                    .replace(",", ".")
                    .toFloat()

                // Clamp the coefficient to the range 0..1.
                when {
                    // For example, -0.2 stores "0.0" and 1.5 stores "1.0", while a value already
                    // within 0..1, such as 0.35, sets nothing here.
                    parameterValue < 0f -> {
                        viewModel.coefficient.set(0.0f.toString())
                    }
                    parameterValue > 1f -> {
                        viewModel.coefficient.set(1f.toString())
                    }
                }
            } catch (exception: NumberFormatException) {
                viewModel.pushSettings()
            }
    }
}
