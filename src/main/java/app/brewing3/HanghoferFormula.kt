/*
 * Computes alcohol with the library's Hanghofer beer formula, working in Plato. Both gravities go
 * through calculateValue with the custom weight, and the original gravity argument is ignored when
 * reading the final one. Plato readings are used directly. Specific gravity readings are first
 * converted to the plato unit. Any other unit fails with FailedConvertMeasurement, which calculate
 * returns before formula runs.
 */
package app.brewing3

import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.MasterApp
import measurement3.MeasureUnitFactory
import measurement3.Measurement2
import app.measure2.PlatoUnit
import app.measure2.SpecificGravityAtTemp
import app.measure2.SpecificGravityBeer

class HanghoferFormula(
    originalGravity: Measurement2, finalGravity: Measurement2,
    private val converter: MeasureUnitFactory
) :
    AlcoholCalculator(originalGravity, finalGravity) {
    /**
     * Resolved once at construction from the app context, so the context must already be available
     * when this calculator is created.
     */
    private val alcoholText = MasterApp.getAppContext().getString(R.string.hanghofer)

    init {
        MasterApp.getAppContext().getString(R.string.hubert_hanghofer_formula_long)
        MasterApp.getAppContext().getString(R.string.hubert_hanghofer_formula_description)
    }

    private fun calculateValue(unit: Measurement2, weight: Double): Result<Double> {
        return when (unit) {
            is PlatoUnit -> {
                Result.success(unit.calculate(weight))
            }
            is SpecificGravityAtTemp, is SpecificGravityBeer -> {
                Result.success(converter.convertToUnit(unit, UnitEnum.plato).calculate(weight))
            }
            else -> {
                Result.failure(CalculationException.FailedConvertMeasurement())
            }
        }
    }

    override fun getOGValueForCalculation(unit: Measurement2, custom: Double): Result<Double> {
        return calculateValue(unit, custom)
    }

    override fun getFGValueForCalculation(ogUnit: Measurement2, fgUnit: Measurement2, custom: Double, usePlatoConversion: Boolean): Result<Double> {
        return calculateValue(fgUnit, custom)
    }

    override fun formula(og: Double, fg: Double, custom: Double?): Double {
        return MethodsWrapper.Fermentation.Beer.hanghofer(og, fg)
    }

    override val alcoholCalulationText: String get() {
        return alcoholText
    }
}
