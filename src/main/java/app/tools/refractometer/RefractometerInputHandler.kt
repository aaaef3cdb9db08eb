/*
 * A String callback that stores text-field input in the fragment's viewModel.valueStrings, under
 * the key chosen by type. Type 0 maps to brix, 1 to zalraNexFactor and 2 to originalGravityPlato.
 * Any other value maps to originalGravitySG. The text is stored as typed, with no parsing.
 */
package app.tools.refractometer

import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionInputItem

class RefractometerInputHandler(
    private val fragment: ToolRefractometerBrixCorrectionFragment,
    private val type: Int
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // fragment.viewModel is read on each call, not captured when the handler is built.
        when (type) {
            0 -> fragment.viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.brix] = value
            1 -> fragment.viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.zalraNexFactor] = value
            2 -> fragment.viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.originalGravityPlato] = value
            else -> fragment.viewModel.valueStrings[ToolRefractometerBrixCorrectionInputItem.originalGravitySG] = value
        }
    }
}
