/*
 * Shows recordings in a Compose navigation host backed by PelviRexViewModel, starting from the
 * project and recording ids in the navigation arguments. onContentReady sets a close toolbar,
 * posts the project id and starts loading that project. It answers each recordingStatus value by
 * switching to a back-arrow toolbar and passing the value to RecordingSelectionHandler with 0,
 * while onRecordingSelected uses the handler with 1. The composable observes the raw and filtered
 * recordings, state and selection, and hands them to RecordingsNavGraphBuilder.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import app.data.model.ProjectData
import kotlinx.coroutines.launch

class PelviRexDialogFragment :
    PelviRexBaseFragment<PelviRexViewModel>() {

    override val viewModel: PelviRexViewModel by viewModels()

    private val navArgs: PelviRexDialogFragmentArgs by navArgs()

    @Composable
    override fun ComposeView() {
        val recordings = viewModel.recordings.observeAsState()
        // ogProjectDataId is the filter key, not the project id used elsewhere in this fragment.
        val selectedRecordingId = navArgs.ogProjectDataId
        // Recordings derived from the selected recording passed in the navigation arguments
        val filteredRecordingsData = viewModel.recordings.map {
            viewModel.filterRecordings(it, selectedRecordingId)
        }
        val filteredRecordings = filteredRecordingsData.observeAsState(filteredRecordingsData.value)
        val navController = rememberNavController()
        val state = viewModel.state.collectAsState()
        val selection = viewModel.selection.observeAsState()
        RecordingsNavHost(navController = navController) {
            RecordingsNavGraphBuilder(
                navController,
                this@PelviRexDialogFragment,
                filteredRecordings,
                state,
                recordings,
                selection
            ).invoke(this)
        }
    }

    override fun onContentReady() {
        setupCloseToolbar()
        // postValue delivers the id asynchronously, so observers see it only after this call
        // returns.
        viewModel.recordingId.postValue(navArgs.projectId)

        viewModel.recordingStatus.observe(viewLifecycleOwner) {
            showSelectGravityToolbar(onNavigateUp = { findNavController().navigateUp() }, showSettings = false)
            // Once stored, the dialog closes.
            RecordingSelectionHandler(this, 0)(it)
        }


        val projectId = navArgs.projectId
        // Launching in viewModelScope ties the load to the view model, so it keeps running if the
        // view is destroyed first.
        viewModel.viewModelScope.launch {
            viewModel.loadRecording(projectId)
        }

    }

    fun showSelectGravityToolbar(onNavigateUp: () -> Unit, showSettings: Boolean) {

        // binding!! throws when no view is bound, so call this only while the fragment's view
        // exists.
        val toolbar = binding!!.headerView.toolbar
        toolbar.apply {
            setTitle(getString(R.string.select_original_gravity))
            setNavigationIcon(R.drawable.ic_baseline_arrow_back)
            setNavigationOnClickListener { onNavigateUp() }
            showContextMenu()
            if (showSettings) {
                // The settings menu is added only when showSettings is true.
                inflateMenu(R.menu.settings)
            }
        }
    }


    /** The chosen recording becomes the project's original gravity. */
    fun onRecordingSelected(recording: ProjectData) {
        RecordingSelectionHandler(this, 1)(recording)
    }

    fun setupCloseToolbar() {
        binding!!.headerView.toolbar.apply {
            setTitle(getString(R.string.select_original_gravity))
            setNavigationIcon(R.drawable.ic_baseline_close)
            setNavigationOnClickListener { findNavController().navigateUp() }
            // Clearing the menu removes a settings menu that showSelectGravityToolbar may have
            // inflated.
            menu.clear()
        }
    }

}
