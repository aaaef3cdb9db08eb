/*
 * Shows one radio row per measurement mode and marks the mode that the settings view model's flow
 * currently holds. Tapping a row hands its mode to the view model. The mark moves only when the
 * flow emits the new value, not directly on the tap.
 */
package app.settings.measurementmode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.appsettings.AppSettingsViewModel
import app.settings.SettingsOptionRow
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasurementMode

/** Picks how the instrument measures: continuously or one quick reading. */
@Composable
fun MeasurementModeScreen(
    navigateUp: (() -> Unit)?,
    viewModel: AppSettingsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The value is null until the flow emits, so no row is marked before then.
    val selected by viewModel.measurementMode.collectAsState(initial = null)

    Column(modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard))) {
        // The rows follow the enum's declaration order.
        MeasurementMode.values().forEach { mode ->
            SettingsOptionRow(
                title = mode.title(context),
                selected = selected == mode,
                onClick = { viewModel.selectMeasurementMode(mode) },
            )
        }
    }
}
