/*
 * Runs the TDS-to-extraction calculator screen, with the selected brewing method kept in
 * remembered Compose state. The compose view renders the shared tool layout over the view model's
 * value strings. A calculation goes to the view model, then into the activity-scoped saver, and
 * then the app moves to the result destination.
 */
package com.jalrezo.masterapp.tools.items.tds_extract

import tds.extract.ui.ExtractFragmentInjector
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.tools.definitions.TdsToExtractTool
import com.jalrezo.masterapp.tools.definitions.Tool
import androidx.navigation.fragment.findNavController
import app.recording.RecordingSaver as SharedViewModel
import app.tool.ui.InputScreenState
import com.jalrezo.masterapp.R
import app.tools.result.HiltToolScreen as BaseToolFragment
import tds.extract.ui.TdsExtractViewModel
import app.tool.ui.ToolItemContent

class ToolTdsToExtractFragment : BaseToolFragment<ToolTdsToExtractItem, TdsExtractViewModel>() {

    override fun inject(component: Any) {
        component as ExtractFragmentInjector
    }

    override val viewModel: TdsExtractViewModel by viewModels()

    // Activity-scoped view model shared with the hosting activity
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override val tool: Tool<*, *>
        get() = TdsToExtractTool

    @Composable
    override fun ComposeView() {
        // The selected brewing method, espresso at first; remember keeps it across
        // recompositions.
        val screens = remember { mutableStateOf<InputScreenState>(ToolTdsToExtractMethod.entries.first()) }
        val tool = TdsToExtractTool

        ToolItemContent(
            tool,
            screens,
            viewModel.valueStrings,
            { method -> onFullRecipeCalculated(method) },
            { viewModel.valueStrings.clear() },
            onImport = { navigateToMeasure(it as ToolTdsToExtractItem) },
        )
    }

    /** Keeps the extraction of a complete recipe for the result screen and opens that screen. */
    private fun onFullRecipeCalculated(method: InputScreenState) {
        // When the view model returns null, nothing is saved and the screen stays where it is.
        val result = viewModel.onFullRecipeCalculated(method) ?: return
        // Saving comes before navigating, so the data is already in the activity-scoped saver when
        // the result destination opens. The cast expects the screen state to be a
        // ToolTdsToExtractMethod. The recording id is null when the view model has no recording.
        sharedViewModel.save(result.toolResult, result.cardItems, viewModel.recording?.id, (method as ToolTdsToExtractMethod).additionalValueType)
        findNavController().navigate(R.id.action_tdsToExtractFragment_to_toolsResultFragment)
    }

}
