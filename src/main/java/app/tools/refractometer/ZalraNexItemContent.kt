/*
 * Renders the text field for the wort correction factor. When valueStrings has no entry, the field
 * shows 1.03 formatted by NumberFormatter.formatDecimal. Edits go through
 * RefractometerInputHandler with type 1.
 */
package app.tools.refractometer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionInputItem
import formatting.NumberFormatter
import app.tool.ui.TextInputField
import androidx.compose.ui.res.stringResource

@Composable
fun ZalraNexItemContent(fragment: ToolRefractometerBrixCorrectionFragment) {
    val label = stringResource(R.string.wort_correction_factor)
    // The default is only displayed and never stored. The entry stays absent until the first edit
    // writes the full field text.
    val value = fragment.viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.zalraNexFactor]
        ?: NumberFormatter.formatDecimal(1.03, 2)
    val onValueChange = remember(fragment) { RefractometerInputHandler(fragment, 1) }

    TextInputField(
        title = label,
        input = value, enabled = true,
        onValueChange = onValueChange
    )
}
