package com.jalrezo.masterapp.projects.pelvirex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen
import app.ui.binding.ComposeHeaderBinding
import recordingchooser.PelviRexArgs
import recordingchooser.PelviRexViewModel
import app.pelvirex.nav.InjectedPelviRexFragment

class PelviRexFragment :
    InjectedPelviRexFragment<PelviRexViewModel>() {

    private val navArgs by navArgs<PelviRexArgs>()

    override val viewModel by viewModels<PelviRexViewModel>()

    var isFirstLoad = true

    @Composable
    override fun ComposeView() {
        // observeAsState yields null until the first value arrives, so RecordingsScreen first
        // receives null projects and colours.
        val projects by viewModel.projectsLiveData.observeAsState()
        val tiltColors by viewModel.tiltColorsLiveData.observeAsState()
        val tiltColor by viewModel.selectedTiltColorLiveData.observeAsState()
        RecordingsScreen(
            recordingsFactory = viewModel.measureUnitsFactory,
            dataStoreRepository = viewModel.dataStoreRepository,
            fermentationMethodsFactory = viewModel.fermentationMethodsFactory,
            allProjects = projects,
            allTiltColors = tiltColors,
            unit = navArgs.unit,
            onRecordingClick = ::onRecordingClicked,
            tiltColor = tiltColor
        )
    }

    override fun onContentReady() {
        // The project id from the navigation arguments is pushed each time the content is ready,
        // before the toolbar is set up.
        viewModel.projectIdLiveData.value = navArgs.projectId
        setupToolbar(
            (binding as ComposeHeaderBinding).headerView.toolbar,
            getString(R.string.project_detail_all_rec_title)
        )

        // The empty observer keeps this LiveData active for the whole view lifecycle, because
        // LiveData delivers no updates while it has no active observers.
        viewModel.projectsLiveData.observe(viewLifecycleOwner) {}
    }
}
