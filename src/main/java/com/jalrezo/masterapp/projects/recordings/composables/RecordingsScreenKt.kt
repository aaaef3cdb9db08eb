package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.zIndex
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.projects.recordings.ProjectRecordingViewModel
import app.brewing.AggregateType
import app.ui.components2.MeasurementsGraphSection
import com.jalrezo.masterapp.measurements.MeasurementList
import app.data.model.ProjectWithData
import com.jalrezo.masterapp.ui.components.SegmentedControl
import app.ui.components2.LoadingIndicator

/**
 * Jetpack Compose screen for displaying recordings.
 *
 * This composable displays either a density meter graph or a list of recordings,
 * together with a menu for choosing the aggregate type.
 *
 * @param viewModel The [ProjectRecordingViewModel] associated with this screen.
 * @param name The name passed to the view model when the screen is first shown.
 * @param project The [ProjectWithData] object associated with these recordings.
 * @param editable Whether the density meter graph is shown instead of the recordings list.
 * @param onDismiss Optional dismiss callback; the recordings list is interactive only when it is set.
 * @param showSheet Whether the aggregate menu is expanded.
 * @param menuExpandedChanged Callback for when the menu is expanded or collapsed.
 * @param menuItemSelected Callback for when a menu item is selected.
 */
@Composable
fun RecordingsScreen(
    viewModel: ProjectRecordingViewModel,
    name: String?,
    project: ProjectWithData?,
    editable: Boolean = false,
    onDismiss: (() -> Unit)? = null,
    showSheet: Boolean,
    menuExpandedChanged: (Boolean) -> Unit,
    menuItemSelected: (AggregateType) -> Unit
) {
    // 1. State collection for various UI elements
    val recordingList by viewModel.recentRecordings.collectAsState() // Recordings to display
    val isLoading by viewModel.isLoading.collectAsState()            // Whether data is currently loading
    // Only the view model's state decides the highlighted item; menuItemSelected alone does not
    // change it unless the caller updates the view model.
    val selectedAggregate by viewModel.selectedAggregate.collectAsState() // Selected aggregate type
    // The start and end dates are used only by the graph branch.
    val startDate by viewModel.startDate.collectAsState()            // Start date of the displayed range
    val endDate by viewModel.endDate.collectAsState()                // End date of the displayed range

    // Load the data once when the screen enters the composition
    LaunchedEffect(Unit) {
        // With the constant Unit key this runs once per entry into the composition; later
        // recompositions with a different name or project do not reload.
        viewModel.loadRecordings(name, project)
    }

    // 2. Root Surface Composable - Sets the background color for the entire screen
    Surface(color = colorResource(id = R.color.backgroundScreen)) {
        // Children without their own align are centered by this Box.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

            // 3. Aggregate menu in the top-end corner
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = dimensionResource(id = R.dimen.padding_tiny))
                    .zIndex(1f)
            ) {
                // The zIndex keeps this menu drawn above the graph or list below where they
                // overlap, so it stays visible and can be tapped.
                SegmentedControl(
                    items = AggregateType.entries,
                    tint = null,
                    showSheet = showSheet,
                    onMenuExpandedChanged = menuExpandedChanged,
                    selectedMenuItem = selectedAggregate,
                    onMenuItemSelected = { menuItemSelected(it) }
                )
            }

            // Loading wins over editable, so neither graph nor list shows while loading, but the
            // aggregate menu stays visible.
            if (isLoading) {
                LoadingIndicator()
            } else if (editable) {
                // 4. Density meter graph
                val unitMenuItems = viewModel.recordingRepository.getMeasureUnits(MeasureType.densitymeter)

                // The unit list above is fetched again on every recomposition of this branch;
                // settings changed in the graph are passed to updateSettings.
                MeasurementsGraphSection(
                    unitMenuItems,
                    Modifier.align(Alignment.TopCenter),
                    recordingList,
                    startDate,
                    endDate
                ) { viewModel.updateSettings(it) }

            } else {
                // 5. List of recordings
                MeasurementList(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize()
                        .nestedScroll(rememberNestedScrollInteropConnection()),
                    items = recordingList,
                    editable = onDismiss != null, // Interactive only if a dismiss callback is provided
                    onItemClick = { viewModel.onRecordingClick(it, project, onDismiss) }
                )
            }
        }
    }
}
