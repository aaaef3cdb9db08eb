/*
 * Shows the Brix-to-cutting-oil input screen in Compose and wires up its actions. The first action
 * parses the Brix and factor strings from viewModel.valueStrings and runs
 * ToolBrixToCuttingOilMethod.calculate with the composition's context. It then saves the result
 * through the activity-scoped RecordingSaver and navigates to the result screen. The second action
 * clears the inputs. The context comes from LocalContext and is captured inside the first callback
 * rather than read from the fragment.
 */
package com.jalrezo.masterapp.tools.items.brix_to_cutting_oil

import app.tools.brixcuttingoil.BrixCuttingOilFragmentInjector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.tools.definitions.BrixToCuttingOilTool
import com.jalrezo.masterapp.tools.definitions.Tool
import android.content.Context
import androidx.navigation.fragment.findNavController
import app.tools.brixcuttingoil.BrixToCuttingOilItemParser
import app.util.parseDecimal
import com.jalrezo.masterapp.R
import app.tools.result.HiltToolScreen as CuttingOilBaseFragment
import app.recording.RecordingSaver
import app.tool.ui.InputScreenState
import app.tool.ui.ToolItemContent

class ToolBrixToCuttingOilFragment : CuttingOilBaseFragment<ToolBrixToCuttingOilInputItem, BrixToCuttingOilItemParser>() {

    override fun inject(component: Any) {
        component as BrixCuttingOilFragmentInjector
    }

    override val tool: Tool<*, *>
        get() = BrixToCuttingOilTool

    override val viewModel: BrixToCuttingOilItemParser by viewModels()
    /**
     * Obtained from the activity, so it outlives this fragment once navigation leaves it.
     */
    private val sharedViewModel: RecordingSaver by activityViewModels()

    @Composable
    override fun ComposeView() {
        val context = LocalContext.current
        // The first method of the tool is selected initially
        val selectedMethod = remember {
            // The list holds only ToolBrixToCuttingOilMethod, so the state starts there, and
            // remember keeps it across recompositions.
            mutableStateOf(listOf<InputScreenState>(ToolBrixToCuttingOilMethod).first())
        }
        ToolItemContent(
            BrixToCuttingOilTool,
            selectedMethod,
            viewModel.valueStrings,
            remember(context, this) { { onFirstInput(context) } },
            remember(this) { { onSecondInput() } },
            remember(this) { { onThirdInput() } },
            onImport = { navigateToMeasure(it as ToolBrixToCuttingOilInputItem) },
        )
    }

    /** Calculates the concentration, keeps it for the result screen and opens that screen. */
    private fun onFirstInput(context: Context) {
        val brix = viewModel.valueStrings[ToolBrixToCuttingOilInputItem.brix]?.parseDecimal() ?: 0.0
        // A missing factor, or a null from parseDecimal, becomes 0.0, which makes the calculated
        // result zero.
        val factor = viewModel.valueStrings[ToolBrixToCuttingOilInputItem.factor]?.parseDecimal() ?: 0.0
        val result = ToolBrixToCuttingOilMethod.calculate(context, brix, factor)
        sharedViewModel.save(result.toolResult, result.cardItems, viewModel.recording?.id, ToolBrixToCuttingOilMethod.additionalValueType)
        // Runs after save, so the result is stored before this screen is left.
        findNavController().navigate(R.id.action_brixToCuttingOilFragment_to_toolsResultFragment)
    }

    private fun onSecondInput() = viewModel.valueStrings.clear()

    private fun onThirdInput() = Unit
}
