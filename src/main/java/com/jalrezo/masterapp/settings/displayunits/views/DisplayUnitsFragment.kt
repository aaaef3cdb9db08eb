package com.jalrezo.masterapp.settings.displayunits.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.base.BaseComposeFragment
import app.units.ui.DisplayUnitsScreen
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class DisplayUnitsFragment : BaseComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // Hosts the shared screen with its Hilt view model; this fragment adds no behavior of its own.
        DisplayUnitsScreen()
    }
}
