/*
 * Shows the Brix–acid correction input screen in Compose and wires up its actions. The first
 * action reads the Brix and citric acid strings from viewModel.valueStrings and runs
 * ToolBrixAcidMethod.calculate. It then hands the result to the activity-scoped RecordingSaver and
 * navigates to the result screen. The second action clears the entered values. The composable and
 * the actions share the same valueStrings map, so the text typed in the UI is exactly what the
 * calculation parses.
 */
package com.jalrezo.masterapp.tools.items.brix_acid

import app.tools.brixacid.BrixAcidFragmentInjector
import app.tools.brixacid.BrixAcidViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.tools.result.HiltToolScreen as BaseBindingFragment
import com.jalrezo.masterapp.tools.definitions.BrixAcidCorrectionTool
import com.jalrezo.masterapp.tools.definitions.Tool
import app.recording.RecordingSaver
import app.tool.ui.InputScreenState
import app.tool.ui.ToolItemContent
import androidx.navigation.fragment.findNavController
import app.util.parseDecimal
import com.jalrezo.masterapp.R

class BrixAcidCorrectionFragment : BaseBindingFragment<ToolBrixAcidInputItem, BrixAcidViewModel>() {

    override fun inject(component: Any) {
        component as BrixAcidFragmentInjector
    }

    override val tool: Tool<*, *>
        get() = BrixAcidCorrectionTool
    /**
     * Obtained from the activity, so it outlives this fragment after navigation leaves it.
     */
    private val sharedViewModel: RecordingSaver by activityViewModels()

    override val viewModel: BrixAcidViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // The first method of the tool is selected initially
        val selectedMethod = remember {
            // The list holds only ToolBrixAcidMethod, so that is the starting value, and remember
            // keeps the state across recompositions.
            mutableStateOf(listOf<InputScreenState>(ToolBrixAcidMethod).first())
        }
        ToolItemContent(
            BrixAcidCorrectionTool,
            selectedMethod,
            viewModel.valueStrings,
            remember(this) { { onFirstInput() } },
            remember(this) { { onSecondInput() } },
            remember(this) { { onThirdInput() } },
            onImport = { navigateToMeasure(it as ToolBrixAcidInputItem) },
        )
    }

    /** Corrects the Brix reading, keeps it for the result screen and opens that screen. */
    private fun onFirstInput() {
        // A missing entry, or a null from parseDecimal, falls back to 0.0, so an empty field is
        // calculated as zero.
        val brix = viewModel.valueStrings[ToolBrixAcidInputItem.brix]?.parseDecimal() ?: 0.0
        val citricAcid = viewModel.valueStrings[ToolBrixAcidInputItem.citricAcid]?.parseDecimal() ?: 0.0
        val result = ToolBrixAcidMethod.calculate(brix, citricAcid, requireContext())
        // Runs before navigating, so the result is stored before this screen is left; the
        // recording id is null when no recording is attached.
        sharedViewModel.save(result.toolResult, result.cardItems, viewModel.recording?.id, ToolBrixAcidMethod.additionalValueType)
        findNavController().navigate(R.id.action_brixAcidCorrectionFragment_to_toolsResultFragment)
    }

    /**
     * Empties every entered value at once.
     */
    private fun onSecondInput() = viewModel.valueStrings.clear()

    private fun onThirdInput() = Unit
}
