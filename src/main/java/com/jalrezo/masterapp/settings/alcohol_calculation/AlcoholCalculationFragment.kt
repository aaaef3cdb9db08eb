package com.jalrezo.masterapp.settings.alcohol_calculation

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import wine.WineBaseFragment
import wine.WineStandardScreen

class AlcoholCalculationFragment : WineBaseFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // When the screen asks for its results, this fragment only navigates up to the previous
        // destination.
        WineStandardScreen(
            null,
            inflateFragmentResults = { findNavController().navigateUp() },
        )
    }
}
