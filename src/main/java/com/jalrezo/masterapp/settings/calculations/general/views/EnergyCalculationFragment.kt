/*
 * Displays EnergyCalculationScreen in a fragment without a view model, passing null for its single
 * argument.
 */
package com.jalrezo.masterapp.settings.calculations.general.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.base.BaseComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import general.EnergyCalculationScreen

class EnergyCalculationFragment : BaseComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        EnergyCalculationScreen(null)
    }
}
