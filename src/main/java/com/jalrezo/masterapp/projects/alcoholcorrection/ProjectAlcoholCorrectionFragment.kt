/*
 * Hosts a full-screen Compose recording detail view for the id taken from the navigation
 * arguments, with the action bar hidden. Closing the screen navigates up. Once the view exists, a
 * window-insets listener pads the bottom of the compose view by the system bar height so the
 * content stays clear of the bars.
 */
package com.jalrezo.masterapp.projects.alcoholcorrection

import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding.ComposeHeaderBinding
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.base.ComposeActionBarFragment
import app.projects.alcohol.ProjectAlcoholCorrectionFragmentArgs
import app.projects.alcohol.RecordingDetailScreen
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import ui.systemBarsInsets

class ProjectAlcoholCorrectionFragment :
    ComposeActionBarFragment<NoViewModel>() {

    /**
     * The args are parsed on first access to value, which happens during composition, so the id
     * must already be in the fragment arguments by then.
     */
    private val alcoholCorrectionViewModelDelegate =
        navArgs<ProjectAlcoholCorrectionFragmentArgs>()

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        RecordingDetailScreen(
            alcoholCorrectionViewModelDelegate.value.id, onClose = {
                findNavController().navigateUp()
            })
    }

    override val actionBarVisible: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)
    }

    fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.systemBarsInsets()

        // adjust padding to avoid overlapping system bars
        (binding as ComposeHeaderBinding).composeView.apply {
            // Only the bottom padding changes and the other three sides keep their current values;
            // because the value is replaced rather than added, repeated inset dispatches don't
            // stack up.
            setPadding(paddingLeft, paddingTop, paddingRight, bars.bottom)
        }

        // consume the insets
        return WindowInsetsCompat.CONSUMED
    }
}
