/*
 * Bottom sheet that edits the numeric correction value of the measure unit passed in navigation
 * arguments. When content is ready, it sets the view model's allowed range and fills the input
 * with the stored value in locale number format. It also wires the hint, apply and reset clicks.
 * Applying parses the input, clamps it to the parameter's range and saves it on the view model's
 * io context. The sheet dismisses once that save emits. A "hasPremium" navigation result of true
 * also triggers applying.
 */
package com.jalrezo.masterapp.settings.measurementunit.views

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.navigation.fragment.navArgs
import app.measure.viewmodel2.MeasurementInputViewModel
import app.settings.unitdialog.UnitDialogFragmentInjector
import app.settings.unitdialog.MeasureUnitConfigurationDialogFragmentArgs
import app.ui.binding.LabeledInputBinding
import app.ui.base.HiltBottomSheetFragment
import util.firstBlocking
import app.util.observeNavigationResult
import com.jalrezo.masterapp.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MeasureUnitConfigurationDialogFragment : HiltBottomSheetFragment<LabeledInputBinding, MeasurementInputViewModel>() {

    /**
     * The component is only cast; any component of another type throws ClassCastException here.
     */
    override fun inject(component: Any) {
        component as UnitDialogFragmentInjector
    }

    override val viewModel: MeasurementInputViewModel by viewModels()

    private val args by navArgs<MeasureUnitConfigurationDialogFragmentArgs>()
    private val numberFormat: NumberFormat by lazy { NumberFormat.getInstance() }

    override val layoutId: Int = R.layout.fragment_measure_unit_configuration_dialog

    override fun applyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Pads the action container's bottom by the system bar inset so the buttons sit above the
        // navigation bar, keeping its other padding.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding!!.actionContainer.setPadding(
            binding!!.actionContainer.paddingLeft,
            binding!!.actionContainer.paddingTop,
            binding!!.actionContainer.paddingRight,
            systemBars.bottom,
        )
        return super.applyWindowInsets(view, insets)
    }

    override fun onContentReady() {
        val configurableParameter = args.measureUnit.configurableParameter(requireContext())

        viewModel.valueRange = configurableParameter
        // Refresh the data binding of the changed range
        viewModel.notifyPropertyChanged(17)
        // Six fraction digits apply only when the unit has a configurable parameter; otherwise the
        // format keeps its default precision.
        if (configurableParameter != null) {
            numberFormat.maximumFractionDigits = 6
        }
        viewModel.setValue(
            numberFormat.format(
                viewModel.dataStoreRepository.getUnitFlow(args.measureUnit).firstBlocking().toDouble(),
            ),
        )

        binding!!.hintText.setOnClickListener {
            viewModel.changeShowHint()
        }

        binding!!.actionButton.setOnClickListener {
            applyInputValue()
        }

        binding!!.statusText.setOnClickListener {
            // Resetting writes the parameter's default value, or an empty string if the unit has
            // none, and then applies it. An empty string fails to parse, so nothing is saved.
            viewModel.setValue(configurableParameter?.let { numberFormat.format(it.defaultValue) } ?: "")
            applyInputValue()
        }

        observeNavigationResult<Boolean>(R.id.measureUnitConfigurationDialog, "hasPremium") { hasPremium ->
            handleResult(hasPremium == true)
        }
    }

    private fun handleResult(hasPremium: Boolean) =
        lifecycleScope.launch {
            if (hasPremium) {
                applyInputValue()
            }
        }

    private fun applyInputValue() {
        // A comma becomes a dot before parsing, so "1,5" gives 1.5f. Unparsable input returns
        // without saving or dismissing.
        val correctionValue = viewModel.value.replace(',', '.').toFloatOrNull() ?: return
        val configurableParameter = args.measureUnit.configurableParameter(requireContext()) ?: return
        // With min -5 and max 5, an input of 7.2 is clamped to 5 and -9 becomes -5.
        val clampedCorrection =
            correctionValue.coerceAtMost(configurableParameter.maxValue)
                .coerceAtLeast(configurableParameter.minValue)

        // The clamped value is written back so the field shows what is being saved.
        viewModel.setValue(numberFormat.format(clampedCorrection))

        val inputViewModel = viewModel
        val measureUnit = args.measureUnit
        // The save runs on the view model's io context. The observer is tied to the view
        // lifecycle, so dismiss runs only after the save emits and while the view still exists.
        liveData(inputViewModel.io) {
            inputViewModel.dataStoreRepository.saveParameter(measureUnit, clampedCorrection)
            emit(Unit)
        }.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
