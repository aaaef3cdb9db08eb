/*
 * Shows the navigation screen in a Compose fragment without a view model, passing the bound
 * reference this::navigate so the screen navigates through this fragment.
 */
package com.jalrezo.masterapp.settings.calculations

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.base.BaseComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import navigation.showNavigationScreen
import app.util.navigate

class CalculationsSettingsFragment : BaseComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        showNavigationScreen(this::navigate)
    }

}
