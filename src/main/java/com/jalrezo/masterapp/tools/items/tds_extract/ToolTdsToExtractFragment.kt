package com.jalrezo.masterapp.tools.items.tds_extract

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.tools.definitions.TdsToExtractTool
import com.jalrezo.masterapp.tools.definitions.Tool
import shared.SharedViewModel
import toolscreens.BaseToolFragment
import tds.extract.ui.TdsExtractViewModel
import toolui.ToolItemContent

class ToolTdsToExtractFragment : BaseToolFragment<ToolTdsToExtractItem, TdsExtractViewModel>() {

    override val viewModel: TdsExtractViewModel by viewModels()

    // Activity-scoped view model shared with the hosting activity
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override val tool: Tool
        get() = TdsToExtractTool

    @Composable
    override fun ComposeView() {
        // One input screen per brewing method, in enum declaration order; remember keeps the same
        // list across recompositions.
        val screens = remember { mutableStateOf(ToolTdsToExtractMethod.entries.toList()) }
        val tool = TdsToExtractTool

        // Entered values and calculation callbacks go to the fragment-scoped view model, not to
        // composition state.
        ToolItemContent(
            tool,
            screens,
            viewModel.valueStrings,
            fixedInputDoubles = { viewModel.fixedInputDoubles(it) },
            onFullRecipeCalculated = { viewModel.onFullRecipeCalculated(it) },
            onTDSCalculated = { viewModel.onTDSCalculated(it) }
        )
    }

}
