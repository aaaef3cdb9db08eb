/*
 * Hosts the NaCl freezing-point tool on the shared tool screen drawn by ImportCalculateSection. An
 * import tap goes to the measure screen for that field, and a calculate tap runs onCalculate.
 * onCalculate reads the typed concentration and lets the chosen method compute the result. It then
 * saves the result to the activity-scoped RecordingSaver and opens the result screen. The typed
 * values live in the fragment-scoped view model.
 */
package com.jalrezo.masterapp.tools.items.freezingpoint_nacl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.recording.RecordingSaver
import android.content.Context
import androidx.navigation.fragment.findNavController
import app.tool.ui.InputScreenState
import app.util.parseDecimal
import com.jalrezo.masterapp.R
import app.tools.freezingpoint.FreezingPointViewModel
import app.tools.freezingpoint.InjectedFreezingPointNaClFragment
import com.jalrezo.masterapp.tools.definitions.FreezingPointNaClTool
import com.jalrezo.masterapp.tools.definitions.Tool
import app.tool.ui.ToolItemContent

class FreezingPointNaClFragment :
    InjectedFreezingPointNaClFragment<FreezingPointNaClInputItem, FreezingPointViewModel>() {

    /**
     * Fragment-scoped view model. ComposeView and viewModel both use this same instance.
     */
    private val freezingPointViewModel: FreezingPointViewModel by viewModels()

    /**
     * This is activity-scoped, so it outlives this fragment and is shared with other fragments of
     * the same activity.
     */
    val sharedViewModel: RecordingSaver by activityViewModels()

    companion object {
        const val INITIAL_INDEX = 0
    }

    @Composable
    override fun ComposeView() {
        val context = LocalContext.current
        val viewModel = freezingPointViewModel
        // Both callbacks are remembered so recomposition reuses them, and onNext is also keyed on
        // context because it captures it. The casts throw if they are handed any other type.
        val onBack = remember(this) { { item: Any? -> navigateToMeasure(item as FreezingPointNaClInputItem) } }
        val onNext = remember(this, context) { { method: Any? -> onCalculate(context, method as FreezingPointNaClMethod) } }
        ImportCalculateSection(viewModel, onBack, onNext)
    }

    /**
     * Calculates the freezing point of the typed NaCl concentration (empty counts as 0), keeps it
     * for the result screen, linked to the recording the value came from, and opens that screen.
     */
    private fun onCalculate(context: Context, method: FreezingPointNaClMethod) {
        // The ?: 0.0 covers both a missing entry and a null from parseDecimal.
        val concentration = viewModel.valueStrings[FreezingPointNaClInputItem.naclConcentration]?.parseDecimal() ?: 0.0
        val result = method.calculate(context, concentration)
        // Saving comes before navigating, so the result is already stored when the result screen
        // opens. The recording id is null when viewModel.recording is null.
        sharedViewModel.save(result.toolResult, result.cardItems, viewModel.recording?.id, method.additionalValueType)
        findNavController().navigate(R.id.action_freezingPointNaClFragment_to_toolsResultFragment)
    }

    override val tool: Tool<*, *> get() {
        return FreezingPointNaClTool
    }

    override val viewModel: FreezingPointViewModel get() {
        return freezingPointViewModel
    }
}

@Composable
fun ImportCalculateSection(
    viewModel: FreezingPointViewModel,
    onImportItemClicked: (Any?) -> Unit,
    onCalculateClicked: (Any?) -> Unit
) {
    // Starts on Celsius and keeps the chosen method across recompositions; the clear callback
    // empties every typed value in the view model.
    val selectedMethod = remember { mutableStateOf<InputScreenState>(FreezingPointNaClMethod.celsius) }
    ToolItemContent(
        FreezingPointNaClTool,
        selectedMethod,
        viewModel.valueStrings,
        onCalculateClicked,
        { viewModel.valueStrings.clear() },
        onImport = onImportItemClicked,
    )
}
