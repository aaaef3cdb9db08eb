/*
 * Shows one original-gravity text field, chosen by the ordinal of methodState's current value.
 * Each branch reads its own valueStrings entry and sends edits through RefractometerInputHandler,
 * with type 2 for the first branch and type 3 for the second. Because methodState.value is read
 * here, switching the method recomposes and swaps the field. This code does not clear the entry of
 * the method that is no longer shown.
 */
package app.tools.refractometer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionInputItem
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionMethod
import app.tool.ui.TextInputField
import androidx.compose.ui.res.stringResource

@Composable
fun GravityMethodItemContent(
    methodState: MutableState<ToolRefractometerBrixCorrectionMethod>,
    fragment: ToolRefractometerBrixCorrectionFragment
) {
    // First method: original gravity in Plato, second: as specific gravity
    when (methodState.value.ordinal) {
        0 -> {
            val label = stringResource(R.string.original_gravity_plato)
            val value = fragment.viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.originalGravityPlato] ?: ""
            // The two branches call remember at different places in the composition, so each keeps
            // its own handler, keyed only on fragment.
            val onValueChange = remember(fragment) { RefractometerInputHandler(fragment, 2) }

            TextInputField(
                title = label,
                input = value, enabled = true,
                onValueChange = onValueChange
            )
        }
        1 -> {
            val label = stringResource(R.string.original_gravity_specific_gravity)
            val value = fragment.viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.originalGravitySG] ?: ""
            // Type 3 reaches the handler's else branch, the same branch any type other than 0 to 2
            // would reach.
            val onValueChange = remember(fragment) { RefractometerInputHandler(fragment, 3) }

            TextInputField(
                title = label,
                input = value, enabled = true,
                onValueChange = onValueChange
            )
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
