/*
 * Lets the user pick the unit for the navigation argument's measure type, listing UnitEnum units
 * and, for a secondary unit, an extra temperature option. onContentReady builds the adapter with
 * SelectionCallback index 3, clears old selection marks, marks the stored unit and submits a new
 * list. The hasPremium navigation result and title clicks go to SelectionCallback indexes 0 and 1.
 * saveSelection writes the chosen item to the data store repository on the view model's io
 * dispatcher.
 */
package com.jalrezo.masterapp.measurement.views

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import callbacks.SelectionCallback
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.binding.SelectionItemBinding
import app.util.applyCustomDivider
import app.util.disableChangeAnimation
import app.util.observeNavigationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.measure.MeasureRepositoryViewModel
import app.measure.MeasurementUnitDialogFragmentArgs
import app.measure.MeasurementUnitHiltBase
import app.measure.TemperatureUnitOption
import app.formselection.FormSelectionAdapter
import app.formselection.FormSelectionItem
import units.UnitItemFactory
import app.util.LiveDataUtils

class MeasurementUnitDialogFragment : MeasurementUnitHiltBase<SelectionItemBinding, MeasureRepositoryViewModel>() {

    override val layoutId = R.layout.fragment_measurement_unit_dialog

    override fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = UnitItemFactory.systemBarsInsets(insets)
        // The bottom system-bar inset becomes scroll padding, so the last row can scroll clear of
        // the navigation bar.
        binding!!.scrollView.updatePadding(bottom = systemInsets.bottom)
        return super.applyWindowInsets(view, insets)
    }

    val args by navArgs<MeasurementUnitDialogFragmentArgs>()

    override val viewModel by viewModels<MeasureRepositoryViewModel>()

    lateinit var unitAdapter: FormSelectionAdapter

    var selectedItem: FormSelectionItem? = null

    val itemClickListener = SelectionCallback(this, 3)

    override fun onContentReady() {
        observeNavigationResult(
            R.id.unitPickerDialog,
            "hasPremium",
            SelectionCallback(this, 0),
        )
        unitAdapter = FormSelectionAdapter(
            requireContext(),
            viewModel.dataStoreRepository,
            itemClickListener,
        )

        binding!!.formSelection.recyclerView.apply {
            adapter = unitAdapter
            applyCustomDivider()
            disableChangeAnimation()
        }

        // Clear any previous selection and refresh only the rows that were selected
        unitAdapter.currentList.forEachIndexed { index, item -> item as FormSelectionItem
            val wasSelected = item.selected
            item.selected = false
            if (wasSelected) {
                unitAdapter.notifyItemChanged(index)
            }
        }

        val measureType: MeasureType = args.measureType
        // Reads the LiveData's current value; the cast requires a TemperatureUnit to be present
        // and fails on null.
        val temperatureUnit = LiveDataUtils.getValue(viewModel.dataStoreRepository.temperatureUnit) as TemperatureUnit
        val units = UnitEnum.getUnitsFor(measureType)

        val list = UnitItemFactory.createItems(requireContext(), units).toMutableList()

        // For a secondary unit, a stored UnitEnum.none means the temperature option is the current
        // choice, so it alone is marked.
        if (args.secondaryUnit) {
            val tempItem = TemperatureUnitOption(temperatureUnit)
            val selectedUnit = viewModel.dataStoreRepository.getUnitForMeasure(measureType)
            if (selectedUnit == UnitEnum.none) {
                tempItem.selected = true
                list.forEach { it.selected = false }
            } else {
                // Only list items equal to the stored unit are marked selected.
                list.forEach { it.selected = it == selectedUnit }
            }
            list.add(tempItem)
        } else {
            val selectedUnit = viewModel.dataStoreRepository.getUnitFor(measureType)
            list.forEach { it.selected = it == selectedUnit }
        }

        // toList submits a copy, so the adapter does not share the mutable list built above.
        unitAdapter.submitList(list.toList())

        binding!!.title.setOnClickListener(SelectionCallback(this, 1))
    }

    /**
     * Returns the launched write, or null when nothing is saved: a primary unit whose item is not
     * a UnitEnum.
     */
    fun saveSelection(item: FormSelectionItem): Job? {
        val secondaryUnit = args.secondaryUnit
        var job: Job? = null
        if (secondaryUnit) {
            val unitViewModel = viewModel
            val measureType = args.measureType
            // A new scope on the io dispatcher is not tied to the fragment, so the write keeps
            // running after the dialog closes. Any item, including the temperature option, is
            // stored for the secondary unit.
            job = CoroutineScope(unitViewModel.io).launch {
                unitViewModel.dataStoreRepository.setUnitForMeasure(measureType, item)
            }
        } else if (item is UnitEnum) {
            val unitViewModel = viewModel
            val measureType = args.measureType
            job = CoroutineScope(unitViewModel.io).launch {
                unitViewModel.dataStoreRepository.setUnitFor(measureType, item)
            }
        }
        return job
    }
}
