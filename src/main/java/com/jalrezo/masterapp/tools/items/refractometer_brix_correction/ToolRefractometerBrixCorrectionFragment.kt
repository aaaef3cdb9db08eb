/*
 * Shows the refractometer brix correction screen in Compose: a tab row when there is more than one
 * tab, the input fields, a fermented-wort checkbox, and save and reset buttons. The selected tab
 * and the checkbox live in composable state, while the entered values are read from
 * viewModel.valueStrings. Saving passes the tab, its parsed values and the checkbox to the tab's
 * calculate. It then stores the result through the activity-scoped RecordingSaver and navigates to
 * the result screen.
 */
package com.jalrezo.masterapp.tools.items.refractometer_brix_correction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.tool.buttons.ResetButton
import app.tool.buttons.SaveResultButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.definitions.ToolRefractometerBrixCorrectionDefinition
import app.recording.RecordingSaver
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import app.tool.ui.CheckboxRow
import app.tools.refractometer.BrixInputItemContent
import app.tools.refractometer.GravityMethodItemContent
import app.tools.refractometer.ZalraNexItemContent
import app.util.parseDecimal
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import app.theme.Dimens.defaultSpacing
import app.tool.ui.TabSelector
import app.tools.result.HiltToolScreen as ToolBaseFragment
import app.tools.refractometer.RefractometerFragmentInjector
import toolscreen.ToolRefractometerBrixCorrectionViewModel

class ToolRefractometerBrixCorrectionFragment : ToolBaseFragment<ToolRefractometerBrixCorrectionInputItem, ToolRefractometerBrixCorrectionViewModel>() {

    override fun inject(component: Any) {
        // Only the cast is done here; any component that is not a RefractometerFragmentInjector
        // throws ClassCastException.
        component as RefractometerFragmentInjector
    }

    override val viewModel: ToolRefractometerBrixCorrectionViewModel by viewModels()

    /**
     * Scoped to the activity rather than this fragment, so it is kept across the navigation that
     * follows saving.
     */
    private val sharedViewModel: RecordingSaver by activityViewModels()

    @Composable
    override fun ComposeView() {
        // Starts on the first tab of the definition, so the tab list must not be empty; remember
        // keeps the tab and checkbox across recompositions but not across a configuration change.
        var selectedMethod by remember { mutableStateOf(ToolRefractometerBrixCorrectionDefinition.tabs.first()) }
        var isCheckboxChecked by remember { mutableStateOf(false) }
        val context = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.measureBackground))
                .padding(defaultSpacing),
            verticalArrangement = Arrangement.spacedBy(defaultSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val tabs = ToolRefractometerBrixCorrectionDefinition.tabs

            // With a single tab no selector is drawn and the first tab stays selected.
            if (tabs.size > 1) {
                // The cast assumes every tab of the definition is a
                // ToolRefractometerBrixCorrectionMethod; any other tab type throws
                // ClassCastException.
                TabSelector(selectedTab = selectedMethod, selectableTabs = tabs, onSelectTab = { newTab ->
                    selectedMethod = newTab as ToolRefractometerBrixCorrectionMethod
                })
            }

            // weight(1f) gives the list the height left over by the buttons, so the buttons stay
            // below it and the list scrolls.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(defaultSpacing),
            ) {
                inputItems(
                    method = selectedMethod,
                    isCheckboxChecked = isCheckboxChecked,
                    onCheckboxCheckedChange = { isCheckboxChecked = it },
                )
            }

            // This flag enables the save button: saving is possible only once the brix field holds
            // text, while the factor and original gravity may stay empty.
            val showCheckbox = !viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.brix].isNullOrEmpty()

            SaveResultButton(
                enabled = showCheckbox,
                onClick = { saveResult(context, selectedMethod, isCheckboxChecked) },
            )

            // Resets the view model only; the selected tab and the checkbox keep their state.
            ResetButton(onClick = { viewModel.reset() })
        }
    }

    /**
     * Links this screen to its tool definition, the same object that supplies the tabs.
     */
    override val tool: Tool<*, *> get() = ToolRefractometerBrixCorrectionDefinition

    /** The brix and factor fields, the fermented-wort switch and, when it is on, the original gravity. */
    private fun LazyListScope.inputItems(
        method: ToolRefractometerBrixCorrectionMethod,
        isCheckboxChecked: Boolean,
        onCheckboxCheckedChange: (Boolean) -> Unit,
    ) {
        val fragment = this@ToolRefractometerBrixCorrectionFragment
        item { BrixInputItemContent(fragment) }
        item { ZalraNexItemContent(fragment) }
        // Toggling the checkbox recomposes the list, adding or removing the original gravity item
        // below it.
        item { CheckboxRow(stringResource(R.string.fermented_wort), isCheckboxChecked, onCheckedChange = onCheckboxCheckedChange) }
        if (isCheckboxChecked) {
            // The state is recreated whenever the tab changes, so the gravity item follows the
            // selected tab; changes the item makes to that state do not reach selectedMethod.
            item { GravityMethodItemContent(remember(method) { mutableStateOf(method) }, fragment) }
        }
    }

    /**
     * Corrects the brix reading of the selected tab, keeps the result for the result screen and
     * opens it. An empty brix counts as 0, an empty factor as 1.03; with the fermented-wort switch
     * off or without an original gravity only the wort correction is shown.
     */
    private fun saveResult(context: Context, method: ToolRefractometerBrixCorrectionMethod, fermentedWort: Boolean) {
        // Example: with the switch on and the Plato tab, "12" in the Plato field gives 12.0; on
        // the specific gravity tab the SG field is parsed and converted to Plato first, so
        // calculate always receives Plato. A field with no value, or one parseDecimal returns null
        // for, gives null just as the switch being off does.
        val originalGravityPlato = if (!fermentedWort) null else when (method) {
            ToolRefractometerBrixCorrectionMethod.plato ->
                viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.originalGravityPlato]?.parseDecimal()
            ToolRefractometerBrixCorrectionMethod.specificGravity ->
                viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.originalGravitySG]?.parseDecimal()
                    ?.let(SpecificGravity::specificGravityToPlato)
        }
        val brix = viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.brix]?.parseDecimal() ?: 0.0
        val factor = viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.zalraNexFactor]?.parseDecimal() ?: 1.03
        // viewModel.toolSettings fills the fermentationMethodsFactory parameter; a null result
        // means the configured fermentation method is not an Sg2020Calculator, and then nothing is
        // saved and no navigation happens.
        val result = method.calculate(
            context, brix, factor, originalGravityPlato,
            viewModel.dataStore, viewModel.toolSettings, viewModel.measureUnitsFactory,
        ) ?: return
        // The recording id is null when the view model has no recording; the tab's
        // additionalValueType is stored with the result.
        sharedViewModel.saveResult(result.toolResult, result.cardItems, viewModel.recording?.id, method.additionalValueType)
        // Navigation comes only after the result is stored, so the result screen opens with it
        // already saved.
        findNavController().navigate(R.id.action_refractometerBrixCorrectionFragment_to_toolsResultFragment)
    }
}
