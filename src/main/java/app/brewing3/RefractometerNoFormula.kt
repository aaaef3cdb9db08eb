/*
 * Supplies a refractometer variant that applies no correction. The final-gravity hook converts the
 * given Plato value straight to specific gravity, and the apparent-final-gravity hook returns the
 * apparent reading unchanged. The three display strings are read once from app resources when the
 * object is built.
 */
package app.brewing3

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import measurement3.Measurement2 as Measurement

class RefractometerNoFormula(
    originalGravity: Measurement,
    finalGravity: Measurement,
) : Sg2020Calculator(originalGravity, finalGravity) {
    private val context = MasterApp.getAppContext()
    override var alcoholCalulationText: String =
        context.getString(R.string.refractometer_correction_formula_none_text)
    var alcoholCalulationTextFull: String =
        context.getString(R.string.refractometer_correction_formula_none_text_full)
    var unitDescription: String = context.getString(R.string.refractometer_correction_formula_none_description)

    /**
     * Original gravity and alcohol by mass are ignored, so only the Plato value shapes the result.
     */
    override fun calculateFinalGravitySG2020(original: Double, plato: Double, alcoholByMass: Double): Double {
        return MethodsWrapper.Helpers.Generic.Plato.platoToSpecificGravity(plato)
    }

    override fun calculateApparentFinalGravityPlato(original: Double, apparent: Double, realExtract: Double): Double {
        return apparent
    }
}
