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
import buttons.ResetButton
import buttons.SaveResultButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.definitions.ToolRefractometerBrixCorrectionDefinition
import app.recording.RecordingSaver
import text.isNotNullOrEmpty
import theme.defaultSpacing
import tool.TabSelector
import toolscreen.ToolBaseFragment
import toolscreen.ToolRefractometerBrixCorrectionViewModel

/**
 * Screen for the refractometer brix correction tool. Inputs are keyed by the input item enum, and
 * the calculation and stored values live in the view model.
 */
class ToolRefractometerBrixCorrectionFragment : ToolBaseFragment<ToolRefractometerBrixCorrectionInputItem, ToolRefractometerBrixCorrectionViewModel>() {

    override val viewModel: ToolRefractometerBrixCorrectionViewModel by viewModels()

    /**
     * Scoped to the activity, so this is the same instance every fragment of that activity gets,
     * and it outlives this fragment.
     */
    private val sharedViewModel: RecordingSaver by activityViewModels()

    @Composable
    override fun ComposeView() {
        // Starts on the first tab. It is held with remember only, so the choice resets to the
        // first tab when the fragment is recreated.
        var selectedMethod by remember { mutableStateOf(ToolRefractometerBrixCorrectionDefinition.getTabs().first()) }
        // Checkbox state is held here and passed into the list, so it survives recomposition of
        // the list items.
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
            val tabs = ToolRefractometerBrixCorrectionDefinition.getTabs()

            // With a single tab no selector is shown, and the first tab stays selected.
            if (tabs.size > 1) {
                TabSelector(selectedTab = selectedMethod, tabs = tabs, onTabSelected = { newTab ->
                    selectedMethod = newTab
                })
            }

            // weight(1f) makes the list take the leftover height, which keeps the buttons below it
            // on screen.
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

            // Only brix is required before saving. The other inputs may still be empty.
            val showCheckbox = viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.brix].isNotNullOrEmpty()

            SaveResultButton(
                enabled = showCheckbox,
                onClick = { saveResult(context, selectedMethod) },
            )

            // Clears only the view model's values. The selected tab and checkbox keep their state.
            ResetButton(onClick = { viewModel.reset() })
        }
    }

    override fun getTool(): Tool = ToolRefractometerBrixCorrectionDefinition
}
