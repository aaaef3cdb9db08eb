/*
 * Maps each group of calculation settings to a rounded button. The enum supplies the button's
 * label and its navigation action, and the composable turns a tap into a call to the caller's
 * navigate function with that action.
 */
package navigation

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.ui.components2.PrimaryRoundButton
import app.ui.widgets.AppUtils.getDimensionInDp
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.R

/** The groups of calculation settings: each one's title and the action that opens its screen. */
enum class CalculationSettings(@StringRes val title: Int, val actionId: Int) {
    easyDens(R.string.easydens, AppResources.id.action_calculationsFragment_to_easydensCalculationsSettingsFragment),
    smartRef(R.string.smartref, AppResources.id.action_calculationsFragment_to_smartrefCalculationsSettingsFragment),
    general(R.string.general, AppResources.id.action_calculationsFragment_to_generalCalculationsSettingsFragment),
}

/** The button that opens the screen of [settings]. */
@Composable
fun CalculationSettingsButton(settings: CalculationSettings, navigate: (NavDirections, NavOptions?) -> Unit) {
    // Half the standard padding above and below, so two stacked buttons sit one standard padding
    // apart.
    PrimaryRoundButton(
        stringResource(settings.title),
        Modifier.padding(vertical = getDimensionInDp(R.dimen.padding_standard) / 2),
    ) {
        // The action carries no arguments, and null options leave the transition to the navigation
        // graph's defaults.
        navigate(ActionOnlyNavDirections(settings.actionId), null)
    }
}
