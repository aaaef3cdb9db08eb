package app.batches

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.addbatch.BarcodeViewModel
import app.data.model.ProjectWithData
import app.feeddetail.ViewUtils.getFormattedString
import app.feeddetail.ViewUtils.getString
import app.ui.components2.ProjectListItem
import app.util.RelativeTimeFormatter
import app.util.appIconPainter
import app.util.defaultApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum

@Composable
fun BatchScreen(
    viewModel: BatchListViewModel,
    barcodeVm: BarcodeViewModel,
    onEmptyStateClick: () -> Unit,
    onBatchClicked: (Long) -> Unit
) {
    MaterialTheme {
        // Starts as an empty list, so no rows are shown until the first query result arrives.
        val batches by viewModel.sortingState.observeAsState(initial = emptyList())

        BatchList(batches, barcodeVm, onBatchClicked)
    }
}

@Composable
fun BatchList(
    batches: List<ProjectWithData>,
    barcodeVm: BarcodeViewModel,
    onBatchClicked: (Long) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(batches) { batch ->
            val latestMeasurement = batch.measurements.firstOrNull()
            val parameter = if (latestMeasurement != null) {
                barcodeVm.unitConverter.parameterFor(latestMeasurement, null)
            } else {
                null
            }
            val fermentationDays = batch.fermentationPlan?.fermentationDays
            val project = batch.project
            val state = project.state
            // Fermenting batches with a known duration show their progress
            val isFermenting = state == ProjectState.fermenting && fermentationDays != null

            // Completed batches show the completion date, others their latest value
            val value = if (state == ProjectState.completed) {
                val completedAt = batch.lastMeasurement?.timestamp
                // Without a last measurement the date is null and the format receives an empty
                // string.
                val date = completedAt?.let { RelativeTimeFormatter.format(LocalContext.current, it) }
                getFormattedString(R.string.batch_completed_format, date ?: "")
            } else if (isFermenting) {
                // The ?: 0 fallback is never reached here, because isFermenting already requires
                // fermentationDays to be non-null. With day 3 of a 14-day plan, the format
                // receives 3 and 14.
                getString(R.string.fermenting) + " " +
                    getFormattedString(R.string.day_x_of_y, batch.fermentationDay, fermentationDays ?: 0)
            } else {
                // Falls back to the placeholder when there is no measurement or no formatted
                // value.
                latestMeasurement?.formattedValue(
                    batch.formatOptions,
                    project,
                    barcodeVm.unitConverter,
                    barcodeVm.settings,
                    null
                ) ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER
            }

            // A unit is shown only alongside a measured value, matching the last branch above.
            val unit = if (project.state != ProjectState.completed && !isFermenting && parameter != null) {
                parameter.readableUnit(LocalContext.current)
            } else {
                null
            }

            val icon = appIconPainter(
                project.appId ?: JalreZoApp.defaultApp().identifier,
                LocalContext.current
            )
            val isLast = batch == batches.last()
            val showsDetails = !barcodeVm.isReadOnly
            // Until the setting emits, the null initial value counts as false.
            val highResolution = barcodeVm.settings.highResolution.collectAsState(initial = null).value == true
            val supportsHigherResolution = parameter?.supportsHigherResolution ?: false

            // Keyed on the callback and the batch, so the click lambda is rebuilt only when either
            // changes.
            val onClick = remember(onBatchClicked, batch) {
                { onBatchClicked(batch.project.id) }
            }

            ProjectListItem(
                project.name,
                value,
                unit,
                icon,
                isLast,
                showsDetails,
                highResolution,
                supportsHigherResolution,
                onClick
            )
        }
    }
}
