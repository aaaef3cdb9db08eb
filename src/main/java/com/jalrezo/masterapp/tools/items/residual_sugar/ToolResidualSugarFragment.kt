/*
 * Hosts the residual sugar tool as a Compose screen inside a fragment: a tab selector picks the
 * calculation method, input sections render for that method, and a calculate button passes the
 * method to the view model. The fragment-scoped ResidualSugarViewModel does the calculation and
 * the reset. An activity-scoped RecordingSaver receives any non-null result before navigation to
 * the result screen. The selected method is held only in Compose state, so it starts again at the
 * first tab whenever the composition is recreated.
 */
package com.jalrezo.masterapp.tools.items.residual_sugar

import app.tools.residualsugar.ResidualSugarFragmentInjector
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.jalrezo.masterapp.R
import androidx.lifecycle.ViewModelLazy
import com.jalrezo.masterapp.tools.definitions.ResidualSugarTool
import com.jalrezo.masterapp.tools.definitions.Tool
import kotlin.collections.first
import kotlin.lazy
import kotlin.LazyThreadSafetyMode
import app.tool.buttons.ActionButton
import app.tool.buttons.ResetButton
import app.recording.RecordingSaver
import app.theme.Dimens.defaultSpacing
import app.tools.result.HiltToolScreen as BaseBindingFragment
import toolscreen.ResidualSugarViewModel
import app.tools.residualsugar.ToolInputSection as ToolSection
import app.tools.residualsugar.MustWeightInputSection
import app.tools.residualsugar.ResidualSugarInputContent
import androidx.navigation.fragment.findNavController
import app.tool.ui.TabSelector
import toolui.ToolStateItem
import app.tool.ui.ToolMethodCalculateResult

class ToolResidualSugarFragment : BaseBindingFragment<ToolResidualSugarInputItem, ResidualSugarViewModel>() {

    /**
     * Only casts the component to ResidualSugarFragmentInjector and reads nothing from it, so a
     * component of any other type throws a ClassCastException here.
     */
    override fun inject(component: Any) {
        component as ResidualSugarFragmentInjector
    }
    /**
     * Creates the view model lazily in this fragment's own store, since the owner lazy simply
     * returns this. The factory and creation extras come from the owner when it implements
     * HasDefaultViewModelProviderFactory; otherwise they fall back to the fragment's default
     * factory and to empty extras.
     */
    val viewModelDelegate = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }.let { owner ->
        ViewModelLazy(
            ResidualSugarViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    // Scoped to the hosting activity
    val sharedViewModelDelegate = ViewModelLazy(
        RecordingSaver::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    override val viewModel: ResidualSugarViewModel by viewModelDelegate
    override val tool: Tool<*, *>
        get() = ResidualSugarTool

    @Composable
    override fun ComposeView() {
        // The selected method starts at the first tab, so the tab list must not be empty. Plain
        // remember keeps the selection across recompositions but not across recreation of the
        // view.
        val toolEnum = remember { mutableStateOf<ToolStateItem>(ResidualSugarTool.tabs.first()) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.measureBackground))
                .padding(defaultSpacing),
            verticalArrangement = Arrangement.spacedBy(defaultSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tapping a tab replaces the state, which recomposes the input sections below.
            TabSelector(toolEnum.value, ResidualSugarTool.tabs) { toolEnum.value = it }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(defaultSpacing)
            ) {
                // Original must weight fields appear only for the advanced method, matching its
                // input list; the simple method shows only the current must weight section.
                if (toolEnum.value == ToolResidualSugarMethod.advanced) {
                    ToolSection(stringResource(R.string.residual_sugar_original_must_weight)) { MustWeightInputSection(this@ToolResidualSugarFragment) }
                }

                ToolSection(stringResource(R.string.residual_sugar_current_must_weight)) { ResidualSugarInputContent(toolEnum, this@ToolResidualSugarFragment) }
            }
            // Calculates with the currently selected method. A null result shows nothing;
            // otherwise the result is saved and the result screen is opened.
            ActionButton(true) { viewModel.calculate(toolEnum.value)?.let { showResult(it, toolEnum.value) } }
            ResetButton { viewModel.reset() }
        }
    }

    /** Keeps the residual sugar for the result screen and opens that screen. */
    private fun showResult(result: ToolMethodCalculateResult, method: ToolStateItem) {
        (sharedViewModelDelegate.value as RecordingSaver).save(
            result.toolResult, result.cardItems, viewModel.recording?.id,
            (method as ToolResidualSugarMethod).additionalValueType,
        )
        // Navigation comes after the save, so the result is already in the activity-scoped saver
        // when the result screen opens.
        findNavController().navigate(R.id.action_residualSugarFragment_to_toolsResultFragment)
    }
}
