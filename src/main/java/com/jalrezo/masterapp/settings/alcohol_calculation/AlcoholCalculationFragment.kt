/*
 * Hosts the wine standard Compose screen in a fragment that needs no view model; once the screen
 * reports a successful save, navigateUp returns to the previous destination.
 */
package com.jalrezo.masterapp.settings.alcohol_calculation

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.base.BaseComposeFragment
import app.ui.wine.WineStandardScreen

class AlcoholCalculationFragment : BaseComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        WineStandardScreen(
            onSaveSuccess = { findNavController().navigateUp() },
        )
    }
}
