package com.jalrezo.masterapp.tools.items.brix_to_tds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.cyvizo.CyviZoBaseFragment
import app.cyvizo.CyviZoCallback
import app.cyvizo.CyviZoViewModel
import app.recording.RecordingSaver
import app.styles.navigation.UiCallbackHandler
import app.tool.ui.ToolItemContent
import com.jalrezo.masterapp.tools.definitions.CyviZoTool
import com.jalrezo.masterapp.tools.definitions.Tool

class ToolCyviZoFragment :
    CyviZoBaseFragment<ToolCyviZoInputItem, CyviZoViewModel>() {

    /**
     * Fragment-scoped view model. getViewModel() returns this same instance, so ComposeView reads
     * inputState from it.
     */
    private val cyviZoViewModel: CyviZoViewModel by viewModels()

    /**
     * Activity-scoped, so every fragment in the same activity gets the same RecordingSaver
     * instance.
     */
    val sharedViewModel: RecordingSaver by activityViewModels()

    companion object {
        const val INITIAL_INDEX = 0
    }

    @Composable
    override fun ComposeView() {
        // remember keeps one state holder across recompositions, so the method list is built only
        // once.
        val toolMethods = remember { mutableStateOf(ToolCyviZoMethod.entries.toList()) }
        val context = LocalContext.current
        val viewModel = getViewModel()
        
        // Rebuilt only when the context or the fragment changes, so recomposition does not create
        // new handlers.
        val onShowHistory = remember(context, this) { 
            UiCallbackHandler(4, context, this) 
        }
        // Both callbacks use the same class and differ only by the integer argument.
        val onSelectMethod = remember(this) { CyviZoCallback(this, 0) }
        val onTdsFactorChange = remember(this) { CyviZoCallback(this, 1) }
        
        ToolItemContent(
            tool = CyviZoTool,
            methods = toolMethods,
            inputItems = viewModel.inputState,
            onShowHistory = onShowHistory,
            onSelectedMethodChange = onSelectMethod,
            onTdsFactorChange = onTdsFactorChange
        )
    }

    override fun getTool(): Tool {
        return CyviZoTool
    }

    override fun getViewModel(): CyviZoViewModel {
        return cyviZoViewModel
    }
}
