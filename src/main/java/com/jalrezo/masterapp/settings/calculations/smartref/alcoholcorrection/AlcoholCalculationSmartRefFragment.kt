/*
 * Wraps the SmartRef alcohol correction Compose screen in a fragment typed with NoViewModel.
 */
package com.jalrezo.masterapp.settings.calculations.smartref.alcoholcorrection

import alcoholcorrectionscreen.AlcoholCalculationSmartRefScreen
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.base.BaseComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

/**
 * Settings Fragment for viewing the alcohol correction information for the SmartRef device
 */
class AlcoholCalculationSmartRefFragment : BaseComposeFragment<NoViewModel>() {

    /**
     * The viewModels delegate creates this lazily on first access, scoped to this fragment.
     */
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // navigateUp is passed as null, so this fragment gives the screen no up handler.
        AlcoholCalculationSmartRefScreen(
            navigateUp = null
        )
    }

}
