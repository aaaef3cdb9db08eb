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
import toolkit.ToolItemContent
import app.tool.ui.ToolMethodCalculateResult

/**
 * Fills the shared tool screen with the ABV methods. Each calculation reads the two entered
 * gravities and the fermentation method stored in settings.
 */
class ToolBeerAbvFragment : ToolBeerAbvFragmentBase<ToolBeerAbvItem, BeerAbvItemFactory>() {

    @Inject
    lateinit var dataStoreRepository: SettingsRepository

    @Inject
    lateinit var fermentationMethodsFactory: FermentationMethodsFactory

    private val viewModelHolder = viewModels<BeerAbvItemFactory>()

    // View model shared with the hosting activity
    private val sharedViewModelHolder = activityViewModels<RecordingSaver>()

    override val tool: Tool
        get() = BeerAbvTool

    override val viewModel: BeerAbvItemFactory
        get() = viewModelHolder.value

    @Composable
    override fun ComposeView() {
        val methods = remember { mutableStateOf(ToolBeerAbvMethod.entries.toList()) }
        val context = LocalContext.current
        // Keyed on the fragment and the context. The selected method is read when the lambda runs,
        // so switching methods needs no new lambda. values must hold at least two entries,
        // original gravity first, matching the order of inputItems.
        val onCalculate: (List<Double>) -> ToolMethodCalculateResult = remember(this, context) {
            { values ->
                viewModel.selectedMethod.value.calculate(
                    context,
                    values[0],
                    values[1],
                    dataStoreRepository,
                    fermentationMethodsFactory
                )
            }
        }
        val onSelect: (ToolBeerAbvMethod) -> Unit = remember(this) {
            { method -> viewModel.selectedMethod.value = method }
        }
        // Saving goes through the activity-scoped RecordingSaver, not through this fragment's view
        // model.
        val onSave: (ToolMethodCalculateResult) -> Unit = remember(this) {
            { result -> sharedViewModelHolder.value.save(result) }
        }

        ToolItemContent(
            tool = tool,
            methods = methods,
            selectedMethod = viewModel.selectedMethod,
            onCalculate = onCalculate,
            onSelect = onSelect,
            onSave = onSave
        )
    }
}
