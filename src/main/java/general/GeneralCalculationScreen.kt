/*
 * Shows one settings row for the energy calculation, whose value text is the title of the current
 * mode, and opens the energy picker when tapped. The mode comes as a flow from the brewing
 * settings view model, which the picker screen also uses.
 */
package general

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.brewing.CalculationMode
import app.settings.SettingsLinkRow
import com.jalrezo.masterapp.R
import settings.BrewingSettingsViewModel

/** The general calculation settings: a row showing the energy formula, opening its picker. */
@Composable
fun GeneralCalculationScreen(
    navigate: (NavDirections) -> Unit,
    navigateUp: (() -> Unit)?,
    viewModel: BrewingSettingsViewModel = hiltViewModel(),
) {
    // null until the first emission; the null branch below then leaves the row without a value
    // text rather than showing a default.
    val mode by viewModel.calculationMode.collectAsState(initial = null)

    Column(modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard))) {
        // The action id must be reachable from the current destination in the nav graph, otherwise
        // navigate throws at runtime.
        SettingsLinkRow(
            title = stringResource(R.string.energy_calculation),
            value = when (mode) {
                CalculationMode.OXFORD -> stringResource(R.string.energy_oxford_long)
                CalculationMode.MEBAK -> stringResource(R.string.energy_mebak)
                null -> null
            },
            onClick = {
                navigate(ActionOnlyNavDirections(R.id.action_generalCalculationSettingsFragment_to_energyCalculationFragment))
            },
        )
    }
}
