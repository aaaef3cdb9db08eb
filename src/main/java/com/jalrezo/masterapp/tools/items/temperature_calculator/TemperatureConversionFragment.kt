/*
 * Shows the temperature converter through the shared tool layout. It has no view model logic and
 * passes no calculation callback. Values go into a ResultStore held in remembered state, which the
 * clear action empties.
 */
package com.jalrezo.masterapp.tools.items.temperature_calculator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.TemperatureTool
import app.ui.base.BaseComposeFragment
import app.state.ResultStore
import app.tool.ui.InputScreenState
import app.tool.ui.ToolItemContent

class TemperatureConversionFragment : BaseComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        val screens = remember { mutableStateOf<InputScreenState>(listOf(ToolTemperatureCalculatorMethod).first()) }
        val tool = TemperatureTool

        val dataStore = remember { ResultStore() }
        // Remembering the lambda hands ToolItemContent the same instance across recompositions,
        // always clearing that same store.
        val onClear = remember<(Any?) -> Unit> {
            { dataStore.clear() }
        }

        ToolItemContent(
            tool,
            screens,
            dataStore,
            null,
            onClear,
        )
    }

}
