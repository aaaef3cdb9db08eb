/*
 * Builds the input fields for the residual sugar tool inside a caller's column. Each field reads
 * its text from `fragment.viewModel.valueStrings` under one input item. Each edit goes to a
 * `MustWeightInputCallback` made with the fragment and a fixed index from 2 to 5. The selected
 * method decides whether the third field is the correction factor or the total acid.
 */
package app.tools.residualsugar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.tool.ui.TextInputField
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarFragment
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarInputItem
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarMethod
import app.theme.Dimens as Dimensions
import toolui.ToolStateItem
import androidx.compose.ui.res.stringResource

/**
 * Reading `methodState.value` here means the third field is rebuilt whenever the method state
 * changes.
 */
@Composable
fun ColumnScope.ResidualSugarInputContent(
    methodState: State<ToolStateItem?>,
    fragment: ToolResidualSugarFragment,
) {
    // Density and temperature share one row
    Row(horizontalArrangement = Arrangement.spacedBy(Dimensions.itemSpacing)) {
        // Both fields in the row get weight 1, so they split the width left after spacing equally.
        val weightModifier = Modifier.weight(1f)

        // A missing density entry shows as an empty field instead of a default.
        TextInputField(
            title = stringResource(R.string.density),
            input = fragment.viewModel.valueStrings[
                ToolResidualSugarInputItem.currentMustWeightDensity,
            ] ?: "",
            modifier = weightModifier,
            enabled = true,
            onValueChange = MustWeightInputCallback(
                fragment, 2,
            ),
        )

        TextInputField(
            title = stringResource(R.string.temperature),
            input = fragment.viewModel.valueStrings[
                ToolResidualSugarInputItem.currentMustWeightTemperature,
            ] ?: "",
            modifier = Modifier.weight(1F),
            enabled = true,
            onValueChange = MustWeightInputCallback(
                fragment, 3,
            ),
        )
    }
    // Only `simple` shows the correction factor; any other value, including null, shows total acid
    // instead.
    if (methodState.value == ToolResidualSugarMethod.simple) {
        // The "5" is only displayed and nothing is written to the map, which matches the 5.0 the
        // calculation uses for an empty correction factor.
        TextInputField(
            title = stringResource(R.string.residual_sugar_correction_factor_title),
            input = fragment.viewModel.valueStrings[
                ToolResidualSugarInputItem.currentMustWeightCorrectionFactor,
            ] ?: "5",
            enabled = true,
            onValueChange = MustWeightInputCallback(
                fragment, 4,
            ),
        )
    } else {
        // Also falls back to a displayed "5" when empty.
        TextInputField(
            title = stringResource(R.string.residual_sugar_total_acid_title),
            input = fragment.viewModel.valueStrings[
                ToolResidualSugarInputItem.currentMustWeightTotalAcid,
            ] ?: "5",
            enabled = true,
            onValueChange = MustWeightInputCallback(
                fragment, 5,
            ),
        )
    }
}
