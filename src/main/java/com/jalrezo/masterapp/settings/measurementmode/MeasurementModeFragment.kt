/*
 * Hosts the shared measurement mode screen inside a Compose-based fragment, passing null as its
 * only argument and using a placeholder view model with no state.
 */
package com.jalrezo.masterapp.settings.measurementmode

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.settings.measurementmode.MeasurementModeScreen
import app.ui.base.BaseComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class MeasurementModeFragment : BaseComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        MeasurementModeScreen(null)
    }
}
