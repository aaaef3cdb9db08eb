/*
 * Draws a short recordings list on the batch detail screen: up to three recent recordings, each a
 * clickable RecordingView with dividers between them, followed by a "show all" row. Tapping a
 * recording goes through openRecording to the edit screen, and the row runs a
 * BatchDetailActionLambda built from the fragment. Recordings and tilt colour are read from
 * MutableState during composition, so updating either one recomposes the list.
 */
package app.batch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.projects.recordings.composables.RecordingView
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import app.util.navigateSafe
import app.ui.components2.ListDivider
import app.ui.components2.AppText
import app.ui.components2.ForwardArrowIcon
import app.data.model.ProjectWithData

@Composable
fun RecordingsListContent(
    recordingsState: MutableState<List<ProjectDataWithProject>?>,
    fragment: BatchDetailFragment,
    projectState: ProjectWithData,
    tiltColorState: MutableState<TiltColor?>
) {
    // Emit the column node that holds the recordings and the "show all" row
    Column {
        ListDivider()

        val list = recordingsState.value
        // A null recordings value skips the loop and gives the same divider-plus-row layout as an
        // empty list.
        if (list != null) {
            // Sorted newest first, then cut to three: five recordings give three rows, two
            // give two, and an empty list gives only the leading divider and the row.
            val latest = list.sortedByDescending { it.projectData.createdAt }.take(3)
            for (item in latest) {
                // Remembered per fragment and item, so a row keeps its click lambda across
                // recompositions and gets a new one only when its item changes.
                val onClick = remember(fragment, item) { { openRecording(fragment, item) } }
                val itemModifier = Modifier.clickable(onClick = onClick)
                // Checks the whole list, not just the rows shown: true when any recording's device
                // type maps to a known device that is not an AP device; an unknown type counts as
                // false.
                val hasNonApDevice = recordingsState.value?.any {
                    DeviceType.fromType(it.projectData.deviceType)?.isApDevice() == false
                } == true
                val tiltColor = tiltColorState.value
                RecordingView(
                    itemModifier,
                    item,
                    projectState,
                    fragment.viewModel.measureUnitsFactory,
                    fragment.viewModel.unitSettings,
                    fragment.viewModel.fermentationMethodsFactory,
                    false,
                    null,
                    hasNonApDevice,
                    tiltColor,
                    false,
                )
                ListDivider()
            }
        }

        // The clickable modifier comes after the padding, so the tap area is the inner row without
        // the 16 dp side padding, at the fixed 50 dp height.
        val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(50.dp)
        // Keyed only on the fragment, so the same handler is reused until the fragment changes.
        val onShowAll: () -> Unit = remember(fragment) { { BatchDetailActionLambda(fragment, 3).invoke() } }
        // Emit the "show all" row node
        Row(
            modifier = rowModifier.clickable(onClick = onShowAll),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText.Body(stringResource(R.string.project_detail_show_all))
            ForwardArrowIcon()
        }
    }
}

/** Opens the recording for editing; without loaded project details or a measure type, no navigation happens. */
private fun openRecording(fragment: BatchDetailFragment, item: ProjectDataWithProject) {
    // The edit destination receives the project id from the fragment arguments, the loaded measure
    // type and the recording's own id.
    fragment.viewModel.projectDetails.value?.project?.measureType?.let {
        navigateSafe(fragment, BatchDetailToEditRecordingAction(fragment.args.projectId, it, item.projectData.id), null)
    }
}
