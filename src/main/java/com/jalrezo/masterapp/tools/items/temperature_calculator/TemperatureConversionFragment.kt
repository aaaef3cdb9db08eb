package com.jalrezo.masterapp.tools.items.temperature_calculator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.TemperatureTool
import app.ui.base.BaseComposeFragment
import results.ResultStore
import toolui.ToolItemContent

class TemperatureConversionFragment : BaseComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // Only one screen, so the list has a single entry.
        val screens = remember { mutableStateOf(listOf(ToolTemperatureCalculatorMethod).toList()) }
        val tool = TemperatureTool

        // The result store lives as long as this composition, and onClear empties it whenever a
        // full recipe is calculated.
        val dataStore = remember { ResultStore() }
        val onClear = remember<(Any?) -> Unit> {
            { dataStore.clear() }
        }

        ToolItemContent(
            tool = tool,
            items = screens,
            valueStrings = dataStore,
            fixedInputDoubles = null,
            onFullRecipeCalculated = onClear,
        )
    }

}
