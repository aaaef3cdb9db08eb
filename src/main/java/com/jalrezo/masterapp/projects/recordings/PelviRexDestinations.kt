/*
 * Composable destinations of the recording-source dialog: a NavHost starting at "select_source", a
 * chooser of instrument types and cloud instruments, and two lists that filter the project's
 * recordings. Choosing a source calls onSelectManual or navigates to
 * "instruments_measurements/{identifier}". In both cases the fragment shows the gravity toolbar
 * with a PelviRexDialogAction. Both lists end in PelviRexRecordings, which observes the project
 * and reports a picked recording to the fragment.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.data.model.InstrumentEntity
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.projects.recordings.composables.DeviceList
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen

/** The dialog's own navigation: it starts by choosing where the recording comes from. */
@Composable
fun RecordingsNavHost(navController: NavHostController, builder: NavGraphBuilder.() -> Unit) {
    // The builder passed in must declare the "select_source" route.
    NavHost(navController, startDestination = "select_source", builder = builder)
}

/** The sources: the instrument types of the project's recordings and its cloud instruments. */
@Composable
fun ChooseSourceDialog(
    navController: NavController,
    fragment: PelviRexDialogFragment,
    recordingsState: State<List<ProjectDataWithProject>?>,
    instrumentsState: State<List<InstrumentEntity>>,
    onSelectManual: () -> Unit,
) {
    // Types the enum cannot map are dropped, duplicates are merged and only isApDevice types are
    // kept, so two devices of one type give one entry; a null list gives none.
    val deviceTypes = recordingsState.value.orEmpty()
        .mapNotNull { DeviceType.fromType(it.projectData.deviceType) }
        .distinct()
        .filter { it.isApDevice() }
    DeviceList(
        deviceTypes,
        instrumentsState.value,
        {
            onSelectManual()
            // Both paths pass false to the toolbar; the action gets 1 here and 2 for an
            // instrument.
            fragment.showSelectGravityToolbar({ PelviRexDialogAction(navController, fragment, 1).invoke() }, false)
        },
        { instrument ->
            navController.navigate("instruments_measurements/${instrument.identifier}")
            fragment.showSelectGravityToolbar({ PelviRexDialogAction(navController, fragment, 2).invoke() }, false)
        },
    )
}

/** The recordings of the instruments of this app's maker. */
@Composable
fun SmartRefRecordingsScreen(
    fragment: PelviRexDialogFragment,
    navController: NavController,
    recordingsState: State<List<ProjectDataWithProject>?>,
    tiltColorState: State<TiltColor?>,
) {
    // Null while the recordings are not loaded; unknown device types count as not matching.
    val recordings = recordingsState.value?.filter { DeviceType.fromType(it.projectData.deviceType)?.isApDevice() == true }
    PelviRexRecordings(fragment, recordings, tiltColorState.value)
}

/** The readings a cloud instrument delivered to the project. */
@Composable
fun InstrumentRecordingsScreen(
    fragment: PelviRexDialogFragment,
    navController: NavController,
    instrumentId: String?,
    recordingsState: State<List<ProjectDataWithProject>?>,
    tiltColorState: State<TiltColor?>,
) {
    // The instrument is looked up by identifier in the view model's state, and only recordings of
    // its device type are kept.
    val instrument = fragment.viewModel.state.value.firstOrNull { it.identifier == instrumentId }
    val recordings = recordingsState.value?.filter { it.projectData.deviceType == instrument?.instrumentType?.deviceType?.type }
    PelviRexRecordings(fragment, recordings, tiltColorState.value)
}

@Composable
private fun PelviRexRecordings(fragment: PelviRexDialogFragment, recordings: List<ProjectDataWithProject>?, tiltColor: TiltColor?) {
    val viewModel = fragment.viewModel
    // Observed as state, so a new project value recomposes the screen.
    val project by viewModel.mappedTriggerLiveData.observeAsState()
    RecordingsScreen(
        viewModel.measureUnitsFactory,
        viewModel.dataStoreRepository,
        viewModel.fermentationMethodsFactory,
        project,
        recordings,
        false,
        onRecordingSelected = { fragment.onRecordingSelected(it.projectData) },
        tiltColor = tiltColor,
    )
}
