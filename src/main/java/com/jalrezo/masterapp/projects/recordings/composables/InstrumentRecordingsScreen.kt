package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.data.model.ProjectWithData
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.recordings.ProjectRecordingViewModel

/**
 * The readings of one instrument as the view model's sizeState holds them, one row each with the
 * specific gravity and the temperature; a spinner stands in for them while a recording runs.
 */
@Composable
fun RecordingsScreen(
    viewModel: ProjectRecordingViewModel,
    instrumentId: String,
    project: ProjectWithData?,
    editable: Boolean,
    isRecording: Boolean,
    onRefresh: () -> Unit,
    onBackClick: () -> Unit,
) {
    val readings by viewModel.sizeState.collectAsState()
    if (isRecording) {
        CircularProgressIndicator()
    } else if (readings.measurements.isEmpty()) {
        Text(stringResource(R.string.no_measurements_available))
    } else {
        LazyColumn(Modifier.fillMaxSize()) {
            items(readings.measurements) { reading ->
                Text("%.3f  %.1f °C".format(reading.specificGravity, reading.temperatureCelsius))
            }
        }
    }
}
