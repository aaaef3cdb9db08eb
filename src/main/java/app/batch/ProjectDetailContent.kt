/*
 * Shows the latest ABV readings of the project held in measurementsState, or a short label when
 * there are none. It takes the active readings, sorts them with StyleSortComparator(3) and keeps
 * the first three. Each one becomes a clickable RecordingRow that opens that recording's detail
 * screen through navigateSafe. A full-width "show all" row follows, and dividers frame every row.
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
import androidx.compose.ui.unit.dp
import app.util.navigateSafe
import app.data.model.ProjectWithData
import app.styles.navigation.StyleSortComparator
import app.ui.components2.AppText
import app.ui.components2.ListDivider
import app.ui.components2.ForwardArrowIcon
import androidx.compose.ui.res.stringResource
import app.ui.components2.TextStyleProvider
import app.theme.TextSize
import recordings.RecordingRow
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment

@Composable
fun ProjectDetailContent(
    measurementsState: MutableState<ProjectWithData?>,
    fragment: BatchDetailFragment
) {
    // Reading value here makes this composable recompose whenever the state changes.
    val projectWithData = measurementsState.value
    val history = projectWithData?.getActiveAbvReadings()

    // isNullOrEmpty covers both a missing project and an empty reading list, and both show the
    // fallback label.
    if (!history.isNullOrEmpty()) {
        // take(3) keeps at most three, in comparator order. Five readings show the first three,
        // while two readings show both.
        val latestReadings = history.sortedWith(StyleSortComparator(3)).take(3)

        Column {
            ListDivider()

            // Each row's click lambda is remembered with fragment and measurement as keys, so it
            // is rebuilt only when either changes. It navigates with measurement.id.
            latestReadings.forEach { measurement ->
                val onMeasurementClick = remember(fragment, measurement) {
                    { navigateSafe(fragment, ActionBatchDetailToAbvRecordingDetail(measurement.id), null) }
                }

                RecordingRow(
                    measurement,
                    Modifier.clickable(onClick = onMeasurementClick),
                    false
                )

                ListDivider()
            }

            // Only the outer lambda is remembered. A new BatchDetailActionLambda(fragment, 1) is
            // built and invoked on each click.
            val onShowAllClick: () -> Unit = remember(fragment) { { BatchDetailActionLambda(fragment, 1).invoke() } }
            // SpaceBetween puts the label at the start of the fixed 50dp row and the arrow at its
            // end.
            Row(
                modifier = Modifier.fillMaxWidth().height(50.dp).clickable(onClick = onShowAllClick),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText.Label(stringResource(R.string.project_detail_show_all))
                ForwardArrowIcon()
            }
        }
    } else {
        AppText.Label(
            text = stringResource(R.string.project_detail_no_abv_measurements_yet),
            modifier = Modifier.padding(bottom = 16.dp),
            style = TextStyleProvider(size = TextSize.small)
        )
    }
}
