/*
 * Shows the length converter as a Compose screen with no view model of its own. ComposeView builds
 * the input state, result store and clear action once, with the clear action tied to that same
 * store. It then hands them with LengthConversionTool to ToolItemContent, which renders the units
 * listed by ToolElriVikMethod.
 */
package com.jalrezo.masterapp.tools.items.length_calculator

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
import com.jalrezo.masterapp.tools.definitions.LengthConversionTool

class ToolLengthConversionFragment : BaseComposeFragment<NoViewModel>() {
    /**
     * Created lazily by the viewModels delegate and scoped to this fragment; the viewModel
     * override returns it.
     */
    private val noViewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        val definition = LengthConversionTool
        // remember keeps the selected method, result store and clear action across recompositions.
        // The length method is the only one.
        val inputs = remember { mutableStateOf<InputScreenState>(ToolElriVikMethod) }
        val result = remember { ResultStore() }
        val clearFn = remember { ToolClearResultAction(result, 0) }
        ToolItemContent(
            definition, inputs,
            result,
            null,
            clearFn
        )
    }

    override val viewModel: BaseViewModel get() = noViewModel
}
