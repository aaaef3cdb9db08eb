/*
 * Shows a Compose list of one project's recordings and returns the picked one to the screen that
 * opened it. onContentReady writes the project id from the navigation args into the view model,
 * sets the toolbar and starts observing projects. ComposeView collects three LiveData values as
 * state and passes them, with the unit from the args, to RecordingsScreen. A tap there calls
 * onRecordingClicked, which posts a navigation result and goes back.
 */
package com.jalrezo.masterapp.projects.pelvirex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen
import app.ui.binding.ComposeHeaderBinding
import app.pelvirex.nav.PelviRexArgs
import app.pelvirex.nav.PelviRexViewModel
import app.pelvirex.nav.InjectedPelviRexFragment
import app.pelvirex.nav.LoadRecordingCoroutine
import app.util.setNavigationResult
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import kotlinx.coroutines.launch

class PelviRexFragment :
    InjectedPelviRexFragment<PelviRexViewModel>() {

    private val navArgs by navArgs<PelviRexArgs>()

    override val viewModel by viewModels<PelviRexViewModel>()

    /**
     * As a fragment field, it keeps its value when only the view is recreated, so the load is not
     * started again on return to this screen.
     */
    var isFirstLoad = true

    @Composable
    override fun ComposeView() {
        // observeAsState yields null until each LiveData has a value, so RecordingsScreen must
        // handle null project, colors and selected color.
        val projects by viewModel.projectsLiveData.observeAsState()
        val tiltColors by viewModel.tiltColorsLiveData.observeAsState()
        val tiltColor by viewModel.selectedTiltColorLiveData.observeAsState()
        RecordingsScreen(
            measureUnitsFactory = viewModel.measureUnitsFactory,
            dataStoreRepository = viewModel.dataStoreRepository,
            fermentationMethodsFactory = viewModel.fermentationMethodsFactory,
            project = projects,
            localRecordings = tiltColors,
            overruleWithUnit = navArgs.unit,
            onRecordingSelected = ::onRecordingClicked,
            tiltColor = tiltColor
        )
    }

    override fun onContentReady() {
        // Assigning .value sets the LiveData synchronously and must happen on the main thread.
        viewModel.projectIdLiveData.value = navArgs.projectId
        setupToolbar(
            (binding as ComposeHeaderBinding).headerView.toolbar,
            getString(R.string.project_detail_all_rec_title)
        )

        // The observer keeps this LiveData active for the whole view lifecycle; the first project
        // that arrives also has its measurements fetched from the backend, once.
        viewModel.projectsLiveData.observe(viewLifecycleOwner) { project ->
            if (project != null && isFirstLoad) {
                // The load runs in the view model's scope, so it continues past this view's
                // destruction and stops only when the view model is cleared; the coroutine object
                // is built, then invoked with that scope.
                viewModel.viewModelScope.launch { LoadRecordingCoroutine(viewModel, project.project)(this) }
                isFirstLoad = false
            }
        }
    }

    /** Hands the chosen recording and the tool input's identifier back to the tool, then closes. */
    fun onRecordingClicked(recording: ProjectDataWithProject) {
        // The result goes under the key "recordingId", and its bundle holds the id as text under
        // "recording" and the identifier under "identifier".
        setNavigationResult(
            "recordingId",
            bundleOf("recording" to recording.projectData.id.toString(), "identifier" to navArgs.identifier)
        )
        navigateBack()
    }
}
