/*
 * Shows a full-height bottom sheet with a Compose form for adding or editing one reading, backed
 * by a MeasureViewModel scoped to this fragment. onContentReady sets up the toolbar and observes
 * view-model flags. These flags send the user to purchase or sign-up, close the sheet after a
 * save, or enable the add item. Each handled flag is reset to false or null, so a repeated
 * delivery does nothing. The project and recording ids from the arguments are posted into the view
 * model, and a default temperature is filled in when none is set.
 */
package com.jalrezo.masterapp.projects.add_value

import android.content.res.Resources
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding.ComposeHeaderBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.text.DecimalFormatSymbols
import app.measure.viewmodel.AddValueFragmentArgs
import app.measure.viewmodel.HiltFragmentBase
import app.measure.viewmodel.MeasureViewModel
import app.measure.ui.RecordingScreen
import app.util.LiveDataUtils
import app.util.navigateSafe
import com.jalrezo.masterapp.ActionGlobalSignUpFlowHostFragment
import com.jalrezo.masterapp.MasterNavDirections

class AddValueFragment : HiltFragmentBase<MeasureViewModel>() {
    private val args by navArgs<AddValueFragmentArgs>()
    override val viewModel: MeasureViewModel by viewModels()
    private var toolbarMenu: Menu? = null

    override val layoutId: Int = R.layout.fragment_bottomsheet_compose_view

    @Composable
    override fun ComposeView() {
        RecordingScreen(viewModel)
    }

    override fun onSheetViewAttached(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        // A peek height equal to the screen height, together with the MATCH_PARENT sheet set in
        // onSheetViewAttached, opens the sheet fully expanded.
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.isDraggable = false
    }

    override fun onContentReady() {
        // This needs binding to be set and to be a ComposeHeaderBinding; otherwise the !! or the
        // cast throws.
        val composeBinding = binding!! as ComposeHeaderBinding
        val toolbar = composeBinding.headerView.toolbar

        toolbar.setNavigationIcon(R.drawable.ic_baseline_close)
        // A null recordingId means a new reading and gets the add title; any id means an existing
        // reading and gets the edit title.
        toolbar.title = getString(if (args.recordingId == null) R.string.add_reading else R.string.edit_reading)
        toolbar.setNavigationOnClickListener { dismiss() }

        toolbar.inflateMenu(R.menu.add_text)
        // Tapping the add item saves the entry; the sheet closes once it is stored. Returning true
        // marks the click as handled.
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.add) {
                // The false flag is passed along as it is; the view model answers through the
                // flags observed below.
                viewModel.recalculateFor(args.projectId, args.measureType, false)
                true
            } else {
                false
            }
        }
        // The menu is kept so the validity observers can reach the add item later; before this,
        // updateAddMenuItem does nothing because of the safe calls.
        toolbarMenu = toolbar.menu

        // Each request is cleared so it is handled once: the purchase for premium, the sign-up for
        // a signed-out user.
        viewModel.projectNameError.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.projectNameError.value = false
                navigateSafe(MasterNavDirections.actionPurchaseDialog(), null)
            }
        }
        viewModel.labelNameError.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.labelNameError.value = false
                navigateSafe(ActionGlobalSignUpFlowHostFragment(R.id.signUpFragment, R.id.addValueDialog), null)
            }
        }
        // A stored entry is cleared so it is handled once, announced, and closes the sheet.
        viewModel.projectIdState.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.projectIdState.value = null
                showMessage(this, getString(R.string.data_added))
                dismiss()
            }
        }
        viewModel.isProjectNameValid.observe(viewLifecycleOwner) {
            updateAddMenuItem()
        }
        viewModel.isDensityValid.observe(viewLifecycleOwner) {
            updateAddMenuItem()
        }

        // postValue applies these values on the main thread after this method returns, not right
        // away.
        viewModel.selectedProjectId.postValue(args.projectId)
        viewModel.selectedRecordingId.postValue(args.recordingId)

        // Prefill room temperature in the selected temperature unit
        if (viewModel.temperatureInput.value == null) {
            // The text uses the locale's decimal separator, so Fahrenheit with a comma locale
            // gives "68,0" and Celsius with a dot locale gives "20.0". The null check keeps any
            // value the view model already holds.
            val temperature =
                if (LiveDataUtils.currentValue(viewModel.dataStoreRepository.temperatureUnit) == TemperatureUnit.fahrenheit) {
                    "68${DecimalFormatSymbols.getInstance().decimalSeparator}0"
                } else {
                    "20${DecimalFormatSymbols.getInstance().decimalSeparator}0"
                }
            viewModel.temperatureInput.value = temperature
        }
    }

    private fun updateAddMenuItem() {
        // The item is enabled only when isProjectNameValid is exactly true and isDensityValid is
        // exactly false; a null in either one disables it.
        toolbarMenu?.findItem(R.id.add)?.isEnabled =
            viewModel.isProjectNameValid.value == true &&
            viewModel.isDensityValid.value == false
    }
}
