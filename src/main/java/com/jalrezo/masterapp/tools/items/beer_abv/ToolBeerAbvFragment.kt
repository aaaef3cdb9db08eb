/*
 * Shows the beer ABV tool screen. On calculate it reads the entered gravities, converts specific
 * gravity inputs to Plato, runs the selected ToolBeerAbvMethod, saves the result through the
 * activity-scoped RecordingSaver and then opens the results screen. Input text lives in the view
 * model's valueStrings, keyed by ToolBeerAbvItem. The injected settings and fermentation factory
 * are only passed through to calculate.
 */
package com.jalrezo.masterapp.tools.items.beer_abv

import app.tools.beerabv.BeerAbvItemFactory
import app.tools.beerabv.ToolBeerAbvFragmentBase
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.tools.definitions.BeerAbvTool
import com.jalrezo.masterapp.tools.definitions.Tool
import fermentation.FermentationMethodsFactory
import javax.inject.Inject
import app.recording.RecordingSaver
import analytics.SettingsRepository
import app.tool.ui.ToolItemContent
import androidx.navigation.fragment.findNavController
import app.util.parseDecimal
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import app.tool.ui.ToolMethodCalculateResult

class ToolBeerAbvFragment : ToolBeerAbvFragmentBase<ToolBeerAbvItem, BeerAbvItemFactory>() {

    /**
     * Forwarded to calculate, where the chosen fermentation method is read from it.
     */
    @Inject
    lateinit var dataStoreRepository: SettingsRepository

    @Inject
    lateinit var fermentationMethodsFactory: FermentationMethodsFactory

    private val viewModelHolder = viewModels<BeerAbvItemFactory>()

    // View model shared with the hosting activity
    private val sharedViewModelHolder = activityViewModels<RecordingSaver>()

    override val tool: Tool<*, *>
        get() = BeerAbvTool

    override val viewModel: BeerAbvItemFactory
        get() = viewModelHolder.value

    @Composable
    override fun ComposeView() {
        val context = LocalContext.current
        // Remembered per fragment and context. It reads values[0] as the original gravity and
        // values[1] as the final gravity, so the list needs at least two entries in inputItems
        // order. It dispatches on the view model's selected method at call time, which must be a
        // ToolBeerAbvMethod.
        val onCalculate: (List<Double>) -> ToolMethodCalculateResult = remember(this, context) {
            { values ->
                (viewModel.selectedMethod.value as ToolBeerAbvMethod).calculate(
                    context,
                    values[0],
                    values[1],
                    dataStoreRepository,
                    fermentationMethodsFactory
                )
            }
        }
        // Stores the result against the current recording's id, or null when there is none, tagged
        // as an alcohol value.
        val onSave: (ToolMethodCalculateResult) -> Unit = remember(this) {
            { result -> sharedViewModelHolder.value.save(result.toolResult, result.cardItems, viewModel.recording?.id, RecordingCustomValueDefaultType.alcohol) }
        }

        ToolItemContent(
            BeerAbvTool,
            viewModel.selectedMethod,
            viewModel.valueStrings,
            { method ->
                // The gravities of the selected method, SG taken to Plato
                val values = method.inputItems.map { item ->
                    val value = viewModel.valueStrings[item]?.parseDecimal() ?: 0.0
                    if (method == ToolBeerAbvMethod.specificGravity) SpecificGravity.specificGravityToPlato(value) else value
                }
                // A blank or unparseable field counts as 0.0, and the result is handed to the
                // shared saver before navigation starts.
                onSave(onCalculate(values))
                findNavController().navigate(R.id.action_beerAbvFragment_to_toolsResultFragment)
            },
            { viewModel.valueStrings.clear() },
            onImport = { navigateToMeasure(it as ToolBeerAbvItem) },
        )
    }
}
