/*
 * Renders MainScreen in a fragment without a view model, passing the bound reference
 * this::navigate so navigation requested by the screen runs from this fragment.
 */
package com.jalrezo.masterapp.settings.calculations.easydens.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.base.BaseComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.main.MainScreen
import app.util.navigate

class EasyDensCalculationSettingsFragment : BaseComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        MainScreen(this::navigate)
    }
}
