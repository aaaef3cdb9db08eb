/*
 * Hosts GeneralCalculationScreen in a fragment without a view model, passing the bound
 * this::navigate reference for navigation and null as the second argument.
 */
package com.jalrezo.masterapp.settings.calculations.general.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.base.BaseComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import general.GeneralCalculationScreen
import app.util.navigate

class GeneralCalculationSettingsFragment : BaseComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        GeneralCalculationScreen(this::navigate, null)
    }
}
