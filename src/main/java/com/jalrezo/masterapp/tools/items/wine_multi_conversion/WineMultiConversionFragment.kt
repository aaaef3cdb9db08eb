/*
 * Hosts the wine conversion screen in a Compose fragment that has no view model of its own. It
 * renders ToolItemContent for WineMultiConversionTool, with the only wine method as the selected
 * state and a ResultStore. Both are remembered, so they survive recomposition but are rebuilt if
 * the composable leaves the composition.
 */
package com.jalrezo.masterapp.tools.items.wine_multi_conversion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.ui.base.BaseComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.WineMultiConversionTool
import app.state.ResultStore
import app.tool.ui.InputScreenState
import app.tool.ui.ToolItemContent

/**
 * Wine Multi-Conversion tool composable host fragment. Hosts `ToolItemContent` inside
 * `BaseComposeFragment` with the tool's method and a `ResultStore`.
 */
class WineMultiConversionFragment :
    BaseComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        val selectedMethod = remember {
            mutableStateOf<InputScreenState>(
                listOf(ToolWineMultiConversionMethod).first()
            )
        }
        val resultStore = remember { ResultStore() }
        // Remembered so the same lambda is passed on each recomposition; it ignores its argument
        // and empties the store.
        val clearResultAction = remember { { _: Any? -> resultStore.clear() } }

        ToolItemContent(
            WineMultiConversionTool,
            selectedMethod,
            resultStore,
            null,
            clearResultAction
        )
    }
}
