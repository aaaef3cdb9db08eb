/*
 * Lists each calculation mode as a selectable settings row, marks the one the view model reports,
 * and explains the formulas underneath. Tapping a row passes its mode to the view model. The mark
 * moves only once the mode flow emits the new value.
 */
package general

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.brewing.CalculationMode
import app.settings.SettingsOptionRow
import com.jalrezo.masterapp.R
import settings.BrewingSettingsViewModel

/** Picks the formula (Oxford or MEBAK) that beer energy is calculated with. */
@Composable
fun EnergyCalculationScreen(
    navigateUp: (() -> Unit)?,
    viewModel: BrewingSettingsViewModel = hiltViewModel(),
) {
    // Starts as null until the flow emits, so no row is marked on the first frame.
    val selected by viewModel.calculationMode.collectAsState(initial = null)

    Column(modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard))) {
        // Rows follow the enum's declaration order, and the when below has no else, so a new mode
        // needs its own title here.
        CalculationMode.values().forEach { mode ->
            SettingsOptionRow(
                title = stringResource(
                    when (mode) {
                        CalculationMode.OXFORD -> R.string.energy_oxford_long
                        CalculationMode.MEBAK -> R.string.energy_mebak
                    }
                ),
                selected = selected == mode,
                onClick = { viewModel.selectCalculationMode(mode) },
            )
        }
        Text(
            text = stringResource(R.string.energy_formula_description),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_standard)),
        )
    }
}
