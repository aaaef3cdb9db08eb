/*
 * Turns each tap on a settings row into an action-only navigation away from the SmartRef
 * calculation settings screen. SmartRefSettingsCards supplies the titles, the optional value and
 * the destinations. The private SettingsRow does the layout and the click handling, so a caller
 * only passes a navigate function.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ui.components2.AppText
import app.ui.components2.ForwardArrowIcon
import app.ui.components2.basePadding
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * The rows of the SmartRef calculation settings: the alcohol correction with the selected
 * fermentation method, and the wort correction factor. Each opens its own settings screen.
 */
@Composable
fun SmartRefSettingsCards(
    navigate: (NavDirections) -> Unit,
    fermentationMethod: FermentationEnum?,
    measureUnit: UnitEnum?,
    viewModel: SmartRefSettingsViewModel
) {
    // The value appears only when a fermentation method is set; a null method leaves the row with
    // just its title and arrow.
    SettingsRow(stringResource(R.string.alcohol_correction), fermentationMethod?.let { stringResource(it.title) }) {
        navigate(ActionOnlyNavDirections(AppResources.id.action_smartrefCalculationSettingsFragment_to_alcoholCorrectionFragment))
    }
    // Passing null means this row never shows a value.
    SettingsRow(stringResource(R.string.wort_correction_factor), null) {
        navigate(ActionOnlyNavDirections(AppResources.id.action_smartrefCalculationSettingsFragment_to_zalraNexFragment))
    }
}

@Composable
private fun SettingsRow(title: String, value: String?, onClick: () -> Unit) {
    // Because clickable comes before padding, the padded edge of the row also takes the tap.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(basePadding.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1 gives the title all the free width, which pushes the value and the arrow
        // to the end.
        AppText.Label(title, Modifier.weight(1f))
        value?.let { AppText.Label(it) }
        ForwardArrowIcon()
    }
}
