/*
 * Computes wine alcohol with the standard formula by passing both gravities and a bottle volume to
 * the library method. The unit handling is inherited from WineCalculator, which receives the
 * injected factory.
 */
package app.brewing3

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import measurement3.MeasureUnitFactory
import measurement3.Measurement2 as Measurement

class StandardWineFormula(
    originalGravity: Measurement,
    finalGravity: Measurement,
    val bottleVolume: Float,
    formula: MeasureUnitFactory,
) : WineCalculator(originalGravity, finalGravity, formula) {

    private val context = MasterApp.getAppContext()
    private val unitName = context.getString(R.string.standard_formula)
    private val unitDescription = context.getString(R.string.standard_wine_formula_description)

    private val alcoholText: String = context.getString(R.string.standard)

    /**
     * A bottle volume outside 125..136 inclusive falls back to 131.25, so 750f becomes 131.25f
     * while 130f passes through. The extract argument is ignored.
     */
    override fun formula(gravity: Double, finalGravity: Double, extract: Double?): Double {
        return MethodsWrapper.Fermentation.Wine.standard(
            gravity,
            finalGravity,
            bottleVolume
                .takeIf { bottleVolume in 125f..136f } ?: 131.25f
        )
    }

    override val alcoholCalulationText: String
        get() = alcoholText
}
