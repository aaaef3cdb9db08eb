package com.jalrezo.masterapp.tools.items.brix_to_cutting_oil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.tools.definitions.BrixToCuttingOilTool
import com.jalrezo.masterapp.tools.definitions.Tool
import app.mvi.BaseViewModel
import cuttingoil.CuttingOilBaseFragment
import app.recording.RecordingSaver
import app.tool.ui.InputScreenState
import toolscreen.ToolItemContent

/**
 * sharedViewModel is scoped to the host activity and shared with its other fragments.
 */
class ToolBrixToCuttingOilFragment : CuttingOilBaseFragment<ToolBrixToCuttingOilInputItem, BaseViewModel>() {

    override val tool: Tool
        get() = BrixToCuttingOilTool

    override val viewModel: BaseViewModel by viewModels()
    private val sharedViewModel: RecordingSaver by activityViewModels()

    @Composable
    override fun ComposeView() {
        // Context is keyed into remember so the first-input lambda is rebuilt when the context
        // changes rather than keeping an old one.
        val context = LocalContext.current
        // The first method of the tool is selected initially
        val selectedMethod = remember {
            // The single-entry list makes first() always ToolBrixToCuttingOilMethod.
            mutableStateOf(listOf<InputScreenState>(ToolBrixToCuttingOilMethod).first())
        }
        ToolItemContent(
            BrixToCuttingOilTool,
            selectedMethod,
            viewModel.recordingRepository,
            remember(context, this) { { onFirstInput(context) } },
            remember(this) { { onSecondInput() } },
            remember(this) { { onThirdInput() } }
        )
    }
}
