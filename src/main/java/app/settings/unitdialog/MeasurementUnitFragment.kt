/*
 * Shows the units that belong to the device group's current measure type as a selectable list,
 * with the unit stored in the data store repository marked as selected. A single header row is
 * built above the list and given its own click listener. Data flows from the measure type to the
 * unit list, through the form element list, into the adapter. Two view models are resolved lazily:
 * UnitViewModel supplies the repository, and SubscriptionViewModel's syncState is observed while
 * the view lives.
 */
package app.settings.unitdialog

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.formselection.FormSelectionAdapter
import app.measure.viewmodel2.UnitViewModel
import app.measurement.abv.ViewModelStoreSupplier
import app.settings.ObserverAdapter
import app.subscription.SubscriptionViewModel
import app.ui.binding.FragmentMeasurementUnitBinding
import app.ui.binding.FormElementBinding
import app.util.applyCustomDivider
import app.util.disableChangeAnimation
import com.jalrezo.masterapp.R
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.jalrezo.masterapp.enums.UnitEnum
import databinding.BindingRegistry
import tasks.HeartbeatTask

class MeasurementUnitFragment : InjectableDialogBase<FragmentMeasurementUnitBinding, UnitViewModel>() {

    /**
     * Assigned only in setupUI, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var unitAdapter: FormSelectionAdapter
    val measureViewModel = run {
        // Resolved once on first access without synchronization, and shared by all three lambdas
        // below so they agree on one owner.
        val lazyOwner = lazy(LazyThreadSafetyMode.NONE) { ViewModelStoreProvider(this, 3)() as ViewModelStoreOwner }
        // Nothing is created until value is first read, which happens through the viewModel
        // getter.
        ViewModelLazy(
            UnitViewModel::class,
            { ViewModelStoreSupplier(lazyOwner, 16)() as ViewModelStore },
            { (lazyOwner.value as Fragment).defaultViewModelProviderFactory },
            { ViewModelStoreSupplier(lazyOwner, 17)() as CreationExtras })
    }

    override val layoutId = R.layout.fragment_measurement_unit
    /**
     * Delegates to the lazy holder, so each read returns the same instance.
     */
    override val viewModel: UnitViewModel
        get() = measureViewModel.value

    val sharedViewModel = ViewModelLazy(
        SubscriptionViewModel::class,
        { ViewModelStoreProvider(this, 0)() as ViewModelStore },
        { ViewModelStoreProvider(this, 2)() as ViewModelProvider.Factory },
        { ViewModelStoreProvider(this, 1)() as CreationExtras })

    val unitListener = UnitSelectCallback(this)


    override fun setupUI(view: View) {
        with(binding.includedLayout.recyclerView) {
            unitAdapter = FormSelectionAdapter(
                context = requireContext(),
                dataStoreRepository = viewModel.dataStoreRepository,
                listener = unitListener,
                extraListener = UnitSelectionHandler(this@MeasurementUnitFragment, 1)
            )
            adapter = unitAdapter
            applyCustomDivider()
            disableChangeAnimation()
        }

// Actual units for the current MeasureType
        val measureType = deviceGroup.getMeasureType()
        val selectedUnit = viewModel.dataStoreRepository.getUnitFor(measureType)

        val unitsForType = UnitEnum.getUnitsFor(measureType)
        val units = HeartbeatTask.toFormElementList(requireContext(), unitsForType)

        val formElementSelectionList = mutableListOf<Any>()
        formElementSelectionList.addAll(units)

        // Each flag is set by equality with the stored unit, so elements not equal to it are
        // cleared; the list above holds these same objects, so the flags reach the adapter.
        units.forEach { element ->
            element.selected = element == selectedUnit
        }

        binding.includedLayout.run {
            // Clearing first keeps repeated setup calls from stacking extra header rows.
            headerLayout.removeAllViews()
            setSecondVisible(true)
            val inflater = LayoutInflater.from(requireContext())
            @LayoutRes
            val layoutId = R.layout.layout_form_selection_item
            // Passing true attaches the inflated row directly to headerLayout.
            val binding = BindingRegistry.inflate(inflater, layoutId, headerLayout, true) as FormElementBinding

            with(binding) {
                root.setOnClickListener(UnitClickListener(this@MeasurementUnitFragment, 1))
                formElement = MoreUnitNavigationItem()
            }
        }
        // Submitted after the selection flags are set, so the first render already shows the
        // stored unit.
        unitAdapter.submitList(formElementSelectionList)

        binding.helpText.setOnClickListener(UnitClickListener(this@MeasurementUnitFragment, 0))

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, not
        // when the fragment is.
        sharedViewModel.value.syncState.observe(
            viewLifecycleOwner,
            ObserverAdapter(27, UnitSelectionHandler(this@MeasurementUnitFragment, 0)))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
