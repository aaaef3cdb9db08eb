/*
 * Hosts the accompanying-apps promotion section as a full-screen Compose fragment; the bottom
 * sheet variant in this package renders the identical section in a sheet.
 */
package com.jalrezo.masterapp.settings.measurementunit.more_units.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.promotion.AccompanyingAppsSection
import app.ui.base.BaseComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class AppsPromotionFragment : BaseComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        AccompanyingAppsSection()
    }
}
