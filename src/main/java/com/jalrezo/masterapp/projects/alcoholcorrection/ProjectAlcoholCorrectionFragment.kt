package com.jalrezo.masterapp.projects.alcoholcorrection

import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding.ComposeHeaderBinding
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import compose.CheckBlacklistContinuation
import app.projects.alcohol.ProjectAlcoholCorrectionFragmentArgs
import compose.RecordingDetailScreen
import ui.systemBarsInsets

/**
 * Shows the recording screen for the id passed in the navigation arguments, with no top bar of its
 * own.
 */
class ProjectAlcoholCorrectionFragment :
    CheckBlacklistContinuation<NoViewModel>() {

    private val alcoholCorrectionViewModelDelegate =
        navArgs<ProjectAlcoholCorrectionFragmentArgs>()

    private val viewModel = viewModels<NoViewModel>()

    @Composable
    override fun ComposeView() {
        RecordingDetailScreen(
            alcoholCorrectionViewModelDelegate.value.id, null, onBackPressed = {
                navigateUp()
            })
    }

    override fun getActionBarVisible(): Boolean = false

    override fun getViewModel(): NoViewModel = viewModel.value

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat?): WindowInsetsCompat {
        val bars = insets.systemBarsInsets()

        // adjust padding to avoid overlapping system bars
        (binding as ComposeHeaderBinding).composeView.apply {
            // Only the bottom padding follows the system bars, so content stays above the
            // navigation bar while the other sides keep their padding.
            setPadding(paddingLeft, paddingTop, paddingRight, bars.bottom)
        }

        // consume the insets
        return WindowInsetsCompat.CONSUMED
    }
}
