package com.jalrezo.masterapp.tools.items.brix_to_tds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.cyvizo.CyviZoBaseFragment
import android.content.Context
import androidx.navigation.fragment.findNavController
import app.tool.ui.InputScreenState
import app.util.parseDecimal
import com.jalrezo.masterapp.R
import app.tools.brixtds.CyviZoViewModel
import app.recording.RecordingSaver
import app.tool.ui.ToolItemContent
import com.jalrezo.masterapp.tools.definitions.CyviZoTool
import com.jalrezo.masterapp.tools.definitions.Tool

class ToolCyviZoFragment :
    CyviZoBaseFragment<ToolCyviZoInputItem, CyviZoViewModel>() {

    /**
     * Fragment-scoped view model. viewModel returns this same instance, so ComposeView reads
     * inputState from it.
     */
    private val cyviZoViewModel: CyviZoViewModel by viewModels()

    /**
     * Activity-scoped, so every fragment in the same activity gets the same RecordingSaver
     * instance.
     */
    val sharedViewModel: RecordingSaver by activityViewModels()

    companion object {
        const val INITIAL_INDEX = 0
    }

    @Composable
    override fun ComposeView() {
        // remember keeps the selected method across recompositions; the first method at the start.
        val toolMethods = remember { mutableStateOf<InputScreenState>(ToolCyviZoMethod.entries[INITIAL_INDEX]) }
        val context = LocalContext.current

        ToolItemContent(
            CyviZoTool,
            toolMethods,
            viewModel.valueStrings,
            { method -> onCalculate(context, method as ToolCyviZoMethod) },
            { viewModel.valueStrings.clear() },
            onImport = { navigateToMeasure(it as ToolCyviZoInputItem) },
        )
    }

    /**
     * Calculates the TDS of the typed Brix, keeps it for the result screen and opens that screen.
     * An empty Brix or factor counts as 0.
     */
    private fun onCalculate(context: Context, method: ToolCyviZoMethod) {
        val brix = viewModel.valueStrings[ToolCyviZoInputItem.brix]?.parseDecimal() ?: 0.0
        val factor = viewModel.valueStrings[ToolCyviZoInputItem.tdsFactor]?.parseDecimal() ?: 0.0
        val result = method.calculate(context, brix, factor)
        sharedViewModel.save(result.toolResult, result.cardItems, viewModel.recording?.id, method.additionalValueType)
        findNavController().navigate(R.id.action_cyviZoFragment_to_toolsResultFragment)
    }

    override val tool: Tool<*, *> get() {
        return CyviZoTool
    }

    override val viewModel: CyviZoViewModel get() {
        return cyviZoViewModel
    }
}
