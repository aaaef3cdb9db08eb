/*
 * Places the original must weight's density and temperature fields side by side in the caller's
 * column. Each field shows the current string from the fragment's view model, or an empty string
 * when the map has no entry. Edits are written back through MustWeightInputCallback, using index 0
 * for density and index 1 for temperature.
 */
package app.tools.residualsugar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarFragment
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarInputItem

import app.tool.ui.TextInputField as AndroidTextInput
import app.theme.Dimens

/**
 * The original must weight: density and temperature side by side, in a section's column.
 */
@Composable
fun ColumnScope.MustWeightInputSection(fragment: ToolResidualSugarFragment) {
        // The two fields are separated by the shared spacing dimension.
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)) {
            // Each field has weight 1f, so both take equal halves of the row. remember(fragment)
            // keeps one callback instance across recompositions and builds a new one only when the
            // fragment changes.
            AndroidTextInput(
                stringResource(R.string.density),
                fragment.viewModel.valueStrings[ToolResidualSugarInputItem.originalMustWeightDensity]
                    ?: "",
                Modifier.weight(1f),
                true,
                remember(fragment) { MustWeightInputCallback(fragment, 0) },
            )
            // Index 1 must stay paired with this field, because the callback maps index 1 to the
            // original temperature key.
            AndroidTextInput(
                stringResource(R.string.temperature),
                fragment.viewModel.valueStrings[ToolResidualSugarInputItem.originalMustWeightTemperature]
                    ?: "",
                Modifier.weight(1f),
                true,
                remember(fragment) { MustWeightInputCallback(fragment, 1) }
            )
        }
}
