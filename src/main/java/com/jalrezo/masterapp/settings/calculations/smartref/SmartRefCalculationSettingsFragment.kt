/*
 * Shows the SmartRef settings Compose screen inside a fragment typed with NoViewModel.
 */
package com.jalrezo.masterapp.settings.calculations.smartref

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.base.BaseComposeFragment
import app.util.navigate
import app.ui.settings.SmartRefSettingsScreen
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class SmartRefCalculationSettingsFragment : BaseComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // Forward navigation goes through the fragment's navigate function, and navigateUp is
        // null, so no up action is handed to the screen.
        SmartRefSettingsScreen(
            navigate = this::navigate,
            navigateUp = null
        )
    }

}
