/*
 * Shows a project's original gravity, current gravity and ABV as three title-over-value columns in
 * one row. The current gravity is the final gravity if the project has one, else the last entry of
 * its active data. The ABV column is computed only when both gravities exist. Any missing value
 * shows the unit placeholder. Only the middle column can carry the tracking icon, and only when
 * instrumentConnected is true.
 */
package values

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.batch.ProjectBatchViewModel
import app.data.model.ProjectWithData
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextWeight
import app.ui.components2.AppText
import app.ui.components2.TextStyleProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.format
import java.util.Locale

/**
 * The project's original gravity, final gravity and ABV side by side. Without a final gravity the
 * newest reading stands in for it; the tracking icon marks it when a cloud instrument records the
 * project.
 */
@Composable
fun ProjectValues(
    projectData: ProjectWithData,
    viewModel: ProjectBatchViewModel,
    instrumentConnected: Boolean,
) {
    val project = projectData.project
    val settings = viewModel.dataStoreRepository
    val unitFactory = viewModel.measureUnitsFactory
    val original = projectData.getOriginalGravity()
    // If the project has neither a final gravity nor any active data, current is null, so the
    // middle and ABV columns both fall back to the placeholder.
    val current = projectData.getFinalGravity() ?: projectData.getActiveData().lastOrNull()
    val originalText = original?.formatStringified(null, project, unitFactory, settings, null)
    // The current value is formatted with the original passed as the first argument; the
    // original's own formatting passes null there.
    val currentText = current?.formatStringified(original, project, unitFactory, settings, null)
    val abvText =
        if (original != null && current != null) {
            // calculateFinalGravity takes both readings and the fermentation methods. Its result
            // is formatted in the device's default locale, so the decimal separator follows the
            // phone's settings.
            current.calculateFinalGravity(project, original, unitFactory, viewModel.fermentationMethodsFactory, settings)
                .format(Locale.getDefault())
        } else {
            null
        }
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        ProjectValue(stringResource(R.string.original_gravity), originalText, false)
        // Only this column takes the instrumentConnected flag; the other two always pass false.
        ProjectValue(stringResource(R.string.final_gravity), currentText, instrumentConnected)
        // The percent sign is added only to a real value, so a missing ABV shows the bare
        // placeholder with no " %".
        ProjectValue(stringResource(R.string.abv), abvText?.let { "$it %" }, false)
    }
}

/**
 * Puts the title in small secondary text above a bold value. A null value is shown as
 * UnitEnum.NO_VALID_VALUE_PLACEHOLDER.
 */
@Composable
private fun ProjectValue(
    title: String,
    value: String?,
    tracked: Boolean,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        AppText(title, style = TextStyleProvider(TextWeight.semiBold, TextSize.tiny, TextColor.secondary))
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (tracked) {
                // The icon has no content description, so accessibility services skip it; only the
                // value text beside it is read out.
                Image(painterResource(R.drawable.ic_tracking_device), contentDescription = null, modifier = Modifier.size(16.dp))
            }
            AppText(value ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER, style = TextStyleProvider(TextWeight.bold, TextSize.standard))
        }
    }
}
