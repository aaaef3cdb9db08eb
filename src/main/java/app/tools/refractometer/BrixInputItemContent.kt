package app.tools.refractometer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionInputItem
import app.tool.ui.TextInputField
import app.feeddetail.ViewUtils

@Composable
fun BrixInputItemContent(fragment: ToolRefractometerBrixCorrectionFragment) {
    val label = ViewUtils.getString2(R.string.brix_wri)
    // An unset brix shows as an empty field.
    val value = fragment.viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.brix] ?: ""
    // Remembered per fragment so recomposition reuses the handlers. Type 0 writes the brix entry,
    // and info clicks use handler type 1.
    val onValueChange = remember(fragment) { RefractometerInputHandler(fragment, 0) }
    val onToggle = remember(fragment) { RefractometerClickHandler(fragment, 1) }

    TextInputField(
        label = label,
        value = value,
        onValueChange = onValueChange,
        onInfoClick = onToggle
    )
}
