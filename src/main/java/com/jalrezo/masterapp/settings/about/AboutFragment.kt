/*
 * Shows the about screen in a Compose fragment and opens the acknowledgment list when
 * acknowledgments is tapped.
 */
package com.jalrezo.masterapp.settings.about

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.settings.about.AboutScreenWithViewModel
import app.ui.base.BaseComposeFragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class AboutFragment : BaseComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // The nav controller is reached through a safe call, so a tap does nothing while it is
        // null.
        AboutScreenWithViewModel(
            onAcknowledgmentsClick = {
                safeNavController?.navigate(R.id.action_aboutFragment_to_acknowledgeListFragment)
            }
        )
    }
}
