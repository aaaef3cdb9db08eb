/*
 * Compose screen listing the recordings of one instrument, whose name and id come from the
 * navigation arguments. The first composition asks the view model to load those recordings, and
 * pulling to refresh runs the same load again. The recording and saving flags are collected as
 * state. While saving is true an error dialog is drawn over the list, and either dismissing it or
 * pressing OK leaves the screen. setupUI adds a toolbar that shows the instrument name, has a
 * close icon that navigates up, and carries the settings menu.
 */
package com.jalrezo.masterapp.devices

import app.ui.binding.ComposeHeaderBinding as ComposeFragmentBinding
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import components.InfoDialog as MessageDialog
import com.jalrezo.masterapp.R
import app.ui.base.HiltComposeActionBarFragment
import com.jalrezo.masterapp.projects.recordings.ProjectRecordingViewModel
import com.jalrezo.masterapp.projects.recordings.loadRecordings
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen

class InstrumentMeasurementsFragment : HiltComposeActionBarFragment<ProjectRecordingViewModel>() {

    // The component has no members to inject; it is only created here.
    override fun inject(component: Any) = Unit

    private val args: InstrumentMeasurementsFragmentArgs by navArgs()

    override val viewModel by viewModels<ProjectRecordingViewModel>()

    @Composable
    override fun ComposeView() {
        // Keyed on Unit, so the load runs once each time this enters composition and not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.loadRecordings(args.instrumentName, args.instrumentId)
        }
        // collectAsState makes the screen recompose whenever either flow emits. The list receives
        // isRecording, and isSaving controls the dialog.
        val isRecording = viewModel.isRecording.collectAsState()
        val isSaving = viewModel.isSaving.collectAsState()
        Box(contentAlignment = Alignment.Center) {
            RecordingsScreen(
                viewModel,
                args.instrumentId,
                null,
                true,
                isRecording = isRecording.value,
                onRefresh = { viewModel.loadRecordings(args.instrumentName, args.instrumentId) },
                onBackClick = {
                    findNavController().navigateUp()
                }
            )

            // Both dismissing the dialog and pressing OK navigate up, so the user leaves the
            // screen instead of only closing the dialog.
            if (isSaving.value) {
                MessageDialog(
                    title = stringResource(R.string.error),
                    text = stringResource(R.string.instrument_measurements_error_message),
                    onDismiss = { findNavController().navigateUp() },
                    confirmButton = {
                        TextButton(onClick = { findNavController().navigateUp() }) {
                            Text(stringResource(android.R.string.ok))
                        }
                    }
                )
            }
        }
    }

    override val actionBarVisible = true

    override fun setupUI(view: View) {
        super.setupUI(view)
        setupToolbar()
    }

    fun setupToolbar() {
        (binding!! as ComposeFragmentBinding).apply {
            headerView.toolbar.apply {
                // For example, with instrument name X the title is X, then a space, then the
                // all-recordings string.
                title = args.instrumentName + " " + getString(R.string.project_detail_all_rec_title)
                setNavigationIcon(R.drawable.ic_baseline_close)
                setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
                showContextMenu()
                inflateMenu(R.menu.settings)
                // Only device_settings returns true, which marks the click as consumed, and it
                // runs no action. Every other item returns false and is left unhandled.
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.device_settings -> {
                            true
                        }

                        R.id.monitor_logger -> {
                            false
                        }

                        R.id.project_settings -> {
                            false
                        }

                        else -> false
                    }
                }
            }
        }
    }
}
