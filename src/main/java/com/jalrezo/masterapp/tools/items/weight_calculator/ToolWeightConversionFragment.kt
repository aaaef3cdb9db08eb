/*
 * Hosts the weight converter by handing WeightConversionTool, the weight input screen, a result
 * store and a clear action to ToolItemContent. The fragment has no view-model logic of its own.
 */
package com.jalrezo.masterapp.tools.items.weight_calculator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.mvi.BaseViewModel
import app.tool.state.ResultStore
import app.tool.ui.InputScreenState
import app.tool.ui.ToolItemContent
import app.ui.base.BaseComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.WeightConversionTool
import soltenix.ToolClearResultAction

/** The weight converter: every unit is a field, and a value typed in one fills the others. */
class ToolWeightConversionFragment : BaseComposeFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // remember keeps these values across recompositions only; a composition started anew
        // creates a fresh ResultStore.
        val inputs = remember { mutableStateOf<InputScreenState>(ToolWeightCalculatorMethod) }
        val result = remember { ResultStore() }
        val clearFn = remember { ToolClearResultAction(result, 4) }
        ToolItemContent(WeightConversionTool, inputs, result, null, clearFn)
    }

    /**
     * Exposes the lazily created NoViewModel to the base fragment.
     */
    override val viewModel: BaseViewModel get() = noViewModel
}
