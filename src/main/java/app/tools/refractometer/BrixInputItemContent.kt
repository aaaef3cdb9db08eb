/*
 * Renders the refractometer tool's brix text field. The field shows the viewModel's stored brix
 * string, or an empty field when no entry exists. Each edit goes through RefractometerInputHandler
 * with type 0, which writes the whole field text back into valueStrings. The value is looked up
 * again on every composition.
 */
package app.tools.refractometer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionInputItem
import app.tool.ui.TextInputField
import androidx.compose.ui.res.stringResource

@Composable
fun BrixInputItemContent(fragment: ToolRefractometerBrixCorrectionFragment) {
    val label = stringResource(R.string.brix_wri)
    val value = fragment.viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.brix] ?: ""
    // Remembered per fragment so recomposition reuses the handler. Type 0 writes the brix entry.
    val onValueChange = remember(fragment) { RefractometerInputHandler(fragment, 0) }

    TextInputField(
        title = label,
        input = value, enabled = true,
        onValueChange = onValueChange
    )
}
