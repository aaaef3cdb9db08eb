package com.jalrezo.masterapp.tools.items.freezingpoint_nacl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.recording.RecordingSaver
import app.styles.navigation.UiCallbackHandler
import app.tools.freezingpoint.FreezingPointViewModel
import app.tools.freezingpoint.InjectedFreezingPointNaClFragment
import app.measure.SwitchCallback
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
     * Activity-scoped, shared with the other fragments of the same activity.
     */
    val sharedViewModel: RecordingSaver by activityViewModels()

    companion object {
        const val INITIAL_INDEX = 0
    }

    @Composable
    override fun ComposeView() {
        val context = LocalContext.current
        val viewModel = freezingPointViewModel
        // Keyed on the fragment, and onNext also on the context, so the handlers survive
        // recomposition.
        val onBack = remember(this) { SwitchCallback(this, 20) }
        val onNext = remember(this, context) { UiCallbackHandler(5, this, context) }
        ImportCalculateSection(viewModel, onBack, onNext)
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
    val selectedMethod = remember { mutableStateOf(FreezingPointNaClMethod.celsius) }
    // Keyed on viewModel, so the callback is rebuilt when a different view model arrives.
    val onMethodSelected = remember(viewModel) { SwitchCallback(viewModel, 21) }
    ToolItemContent(
        FreezingPointNaClTool,
        selectedMethod,
        viewModel.resultStore,
        onCalculateClicked,
        onMethodSelected,
        onImportItemClicked
    )
}
