/*
 * Renders the batch list screen. BatchScreen observes the view model's sorted projects and shows
 * nothing, an empty-state prompt or BatchList. BatchList turns each ProjectWithData into one
 * ProjectListItem. It derives a status text, an optional unit and an icon from the project's
 * state, its last active measurement, and the barcode view model's unit factory and data store.
 */
package app.batches

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.addbatch.BarcodeViewModel
import app.data.model.ProjectWithData
import app.ui.components2.ProjectListItem
import app.util.drawableOrFallback
import app.util.formatTimeAgo
import appconfig.current
import appconfig.projectPlaceholderImage
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum

@Composable
fun BatchScreen(
    viewModel: BatchListViewModel,
    barcodeVm: BarcodeViewModel,
    onEmptyStateClick: () -> Unit,
    onBatchClicked: (ProjectWithData) -> Unit
) {
    MaterialTheme {
        // Null until the first query result arrives, so nothing is shown before it.
        val batches = viewModel.sortingState.observeAsState(initial = null).value
        // The null check must come first, so isEmpty is only called on a loaded list.
        when {
            batches == null -> Unit
            batches.isEmpty() -> EmptyBatches(onEmptyStateClick)
            else -> BatchList(batches, barcodeVm, onBatchClicked)
        }
    }
}

@Composable
fun EmptyBatches(onEmptyStateClick: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(
            stringResource(R.string.no_x_here, stringResource(R.string.project_plural_inline)),
            style = MaterialTheme.typography.titleMedium,
        )
        TextButton(onClick = onEmptyStateClick) {
            Text(stringResource(R.string.create_your_first_x, stringResource(R.string.project_singular_inline)))
        }
    }
}

@Composable
fun BatchList(
    batches: List<ProjectWithData>,
    barcodeVm: BarcodeViewModel,
    onBatchClicked: (ProjectWithData) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(batches) { batch ->
            val latestMeasurement = batch.getActiveData().lastOrNull()
            val parameter = if (latestMeasurement != null) {
                barcodeVm.measureUnitsFactory.createFromProject(latestMeasurement, null)
            } else {
                null
            }
            // Null when the batch has no recipe, which turns off the fermenting progress text.
            val fermentationDays = batch.getRecipe()?.fermentationDays
            val project = batch.project
            val state = project.projectState
            // Fermenting batches with a known duration show their progress
            val isFermenting = state == ProjectState.fermenting && fermentationDays != null

            // Completed batches show the completion date, others their latest value
            val value = if (state == ProjectState.completed) {
                val completedAt = latestMeasurement?.createdAt
                val date = completedAt?.let { formatTimeAgo(LocalContext.current, it) }
                // With no measurement the date becomes an empty string, so the completed text
                // still shows, just without a date.
                stringResource(R.string.batch_completed_format, date ?: "")
            } else if (isFermenting) {
                // Example: on day 5 of a 14-day recipe, the fermenting label is followed by
                // day_x_of_y filled with 5 and 14.
                stringResource(R.string.fermenting) + " " +
                    stringResource(R.string.day_x_of_y, batch.getFermentationDays(), fermentationDays ?: 0)
            } else {
                // Any other state shows the latest measurement, formatted with the batch's
                // original gravity and the unit factory. With no measurement it shows
                // NO_VALID_VALUE_PLACEHOLDER instead.
                latestMeasurement?.formatStringified(
                    batch.getOriginalGravity(),
                    project,
                    barcodeVm.measureUnitsFactory,
                    barcodeVm.dataStoreRepository,
                    null
                ) ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER
            }

            // A unit appears only beside a measured value, that is, when value came from
            // formatStringified and a measurement produced a parameter.
            val unit = if (state != ProjectState.completed && !isFermenting && parameter != null) {
                parameter.readableUnit(LocalContext.current)
            } else {
                null
            }

            // A project without its own style icon uses the app's placeholder image name, which
            // drawableOrFallback turns into a drawable.
            val icon = (project.styleIconName ?: JalreZoApp.current.projectPlaceholderImage)
                .drawableOrFallback(LocalContext.current)
            val isLast = batch == batches.last()
            val showsDetails = !barcodeVm.fromDialogFragment
            // The initial value is null until the data store emits, so high resolution stays off
            // until the stored setting is read.
            val highResolution = barcodeVm.dataStoreRepository.higherResolutionEnabled.collectAsState(initial = null).value == true
            val supportsHigherResolution = parameter?.supportsHigherResolution ?: false

            // Remembered per callback and batch, so the same lambda instance is reused across
            // recompositions until either one changes.
            val onClick = remember(onBatchClicked, batch) {
                { onBatchClicked(batch) }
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
