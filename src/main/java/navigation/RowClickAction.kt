package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.jalrezo.masterapp.AppResources

/**
 * The tap on a row of the EasyDens calculation settings: [row] 3 opens the alcohol calculation,
 * any other row the temperature coefficient.
 */
class RowClickAction(private val navigate: (NavDirections, NavOptions?) -> Unit, private val row: Int) : () -> Unit {
    override fun invoke() {
        val actionId = if (row == 3) {
            AppResources.id.action_easydensCalculationSettingsFragment_to_alchoholCalculationFragment
        } else {
            AppResources.id.action_easydensCalculationSettingsFragment_to_temperatureCoefficientFragment
        }
        navigate(ActionOnlyNavDirections(actionId), null)
    }
}
