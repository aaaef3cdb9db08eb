/*
 * Shows the ABV calculation methods as a single-choice list in a bottom sheet, with the stored
 * method marked. When the content is ready, the code reads the stored method from the repository's
 * data store and marks the matching entry in the list from AbvMethodSelector. It then submits that
 * list to a FormSelectionAdapter. A tap goes from the adapter's callback into selectionListener,
 * which stores the method, posts it as a navigation result under "updatedABVCalculationMethod" and
 * closes the sheet. Separately, the scroll view is padded by the system bar height.
 */
package com.jalrezo.masterapp.measurement.abv.views

import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.brewing.AbvMethodSelector
import util.currentValue
import app.formselection.FormSelectionAdapter
import androidx.core.view.WindowInsetsCompat as PreferenceTemperatureContinuation
import app.measurement.abv.AbvMeasurementRepository
import app.measurement.abv.AbvSettingsFragmentInjector
import app.ui.base.HiltBottomSheetFragment
import app.mvi.BaseViewModel
import app.ui.binding.ScrollSectionBinding
import app.util.applyCustomDivider
import app.util.disableChangeAnimation
import app.util.setNavigationResult
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ABVCalculationMethodDialogFragment : HiltBottomSheetFragment<ScrollSectionBinding, BaseViewModel>() {

    override fun inject(component: Any) {
        component as AbvSettingsFragmentInjector
    }

    override val layoutId = AppResources.layout.fragment_abv_calculation_method_dialog

    /**
     * Scoped to this fragment and also returned as viewModel, so the base class and the selection
     * code share one instance.
     */
    private val abvViewModel: AbvMeasurementRepository by viewModels()

    override val viewModel: BaseViewModel
        get() = abvViewModel

    /**
     * The flag is ignored, so any tap saves that method, hands it to the ABV page and closes the
     * dialog.
     */
    private val selectionListener: (ABVCalculationMethod, Boolean) -> Unit = { item, isSelected ->
        abvViewModel.setCalculationMethod(item)
        setNavigationResult("updatedABVCalculationMethod", item)
        dismiss()
    }

    /**
     * Pads the scroll view bottom by the system bar inset so the last entries can scroll clear of
     * the bar, e.g. a 48 px bottom bar gives 48 px of padding; the base class then handles the
     * insets as well.
     */
    override fun applyWindowInsets(view: View, insets: PreferenceTemperatureContinuation): PreferenceTemperatureContinuation {
        val systemBars = insets.getInsets(PreferenceTemperatureContinuation.Type.systemBars())
        binding!!.mScrollView.updatePadding(bottom = systemBars.bottom)
        return super.applyWindowInsets(view, insets)
    }

    override fun onContentReady() {
        // The adapter hands back an untyped item; the cast throws ClassCastException if anything
        // other than an ABVCalculationMethod arrives.
        val adapter = FormSelectionAdapter(
            context = requireContext(),
            dataStoreRepository = abvViewModel.dataStoreRepository,
            listener = { selectionListener(it as ABVCalculationMethod, true) }
        )

        val currentMethod =
            abvViewModel.dataStoreRepository.abvCalculationMethod.currentValue
        // toMutableList gives a new list, but the entries in it are the same objects, so the
        // selected flags are set on them.
        val allMethods = AbvMethodSelector.availableAbvMethods().toMutableList()
        // Marks the stored method as the selected entry of the list.
        allMethods.forEach { it.selected = it == currentMethod }
        // The cast only widens the element type to what the generic adapter accepts.
        adapter.submitList(allMethods as List<Any>)

        // The adapter is attached before the divider and animation settings are applied to the
        // same list.
        val recyclerView = binding!!.mToolbar.recyclerView
        recyclerView.adapter = adapter
        recyclerView.applyCustomDivider()
        recyclerView.disableChangeAnimation()
    }
}
