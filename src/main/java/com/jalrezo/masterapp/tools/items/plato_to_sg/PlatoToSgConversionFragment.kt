/*
 * Shows the Plato to specific gravity converter as a Compose screen with no view model of its own.
 * ComposeView builds the state, result store and clear action once, with the clear action bound to
 * that same store. It passes them with PlatoToSgTool to ToolItemContent, which renders the two
 * items listed by ToolPlatoToSGMethod.
 */
package com.jalrezo.masterapp.tools.items.plato_to_sg

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.tool.state.ResultStore
import app.tool.ui.InputScreenState
import app.tool.ui.ToolItemContent
import app.ui.base.BaseComposeFragment
import app.mvi.BaseViewModel
import soltenix.ToolClearResultAction
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.PlatoToSgTool

class PlatoToSgConversionFragment : BaseComposeFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        val definition = PlatoToSgTool
        // remember keeps the selected method, result store and clear action across recompositions.
        // The Plato/SG method is the only one.
        val inputs = remember { mutableStateOf<InputScreenState>(ToolPlatoToSGMethod) }
        val result = remember { ResultStore() }
        // Takes the store remembered above, so clearing acts on this screen's results.
        val clearFn = remember { ToolClearResultAction(result, 1) }

        ToolItemContent(
            definition, inputs,
            result,
            null,
            clearFn
        )
    }

    override val viewModel: BaseViewModel get() = noViewModel
}
