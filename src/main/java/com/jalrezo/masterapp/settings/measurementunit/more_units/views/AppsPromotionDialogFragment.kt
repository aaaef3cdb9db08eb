/*
 * Shows the accompanying-apps promotion section inside a bottom sheet, so the same content as the
 * full-screen promotion fragment can appear as a dismissible sheet.
 */
package com.jalrezo.masterapp.settings.measurementunit.more_units.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.promotion.AccompanyingAppsSection
import app.ui.base.BottomSheetComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class AppsPromotionDialogFragment : BottomSheetComposeFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        AccompanyingAppsSection()
    }
}
