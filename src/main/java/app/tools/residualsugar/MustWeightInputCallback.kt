/*
 * Acts as a text-change handler that stores a field's new string in the fragment's view model, in
 * the valueStrings map, under the key picked by its index. Indices 0 to 4 each select one key. Any
 * other index, including a negative one, writes to the total-acid key.
 */
package app.tools.residualsugar

import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarFragment
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarInputItem

class MustWeightInputCallback(
    private val fragment: ToolResidualSugarFragment,
    private val index: Int
) : (String) -> Unit {
    /**
     * The view model is read through the fragment on every call, not captured once at
     * construction.
     */
    override fun invoke(value: String) {
        when (index) {
            0 -> {
                fragment.viewModel.valueStrings[ToolResidualSugarInputItem.originalMustWeightDensity] =
                    value
            }

            1 -> {
                fragment.viewModel.valueStrings[ToolResidualSugarInputItem.originalMustWeightTemperature] =
                    value
            }

            2 -> {
                fragment.viewModel.valueStrings[ToolResidualSugarInputItem.currentMustWeightDensity] =
                    value
            }

            3 -> {
                fragment.viewModel.valueStrings[ToolResidualSugarInputItem.currentMustWeightTemperature] =
                    value
            }

            4 -> {
                fragment.viewModel.valueStrings[ToolResidualSugarInputItem.currentMustWeightCorrectionFactor] =
                    value
            }

            else -> {
                // For example, index 7 lands here and overwrites the total-acid entry.
                fragment.viewModel.valueStrings[ToolResidualSugarInputItem.currentMustWeightTotalAcid] =
                    value
            }
        }
    }
}
