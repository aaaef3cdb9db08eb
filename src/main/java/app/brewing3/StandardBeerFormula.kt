/*
 * Computes beer alcohol with the standard formula. Both gravity readings pass through
 * calculateWithUnit. It reads specific-gravity units directly and turns Plato units into specific
 * gravity through the injected factory, and the results feed formula(). Any other unit yields a
 * failed Result carrying MeasureUnitException, so callers must check the Result rather than catch
 * an exception.
 */
package app.brewing3

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import exceptions.MeasureUnitException
import measurement3.MeasureUnitFactory
import measurement3.Measurement2 as Measurement
import app.measure2.PlatoUnit
import app.measure2.SpecificGravityAtTemp
import app.measure2.SpecificGravityBeer

class StandardBeerFormula(
    originalGravity: Measurement,
    finalGravity: Measurement,
    val formula: MeasureUnitFactory,
) : AlcoholCalculator(originalGravity, finalGravity) {
    private val context = MasterApp.getAppContext()
    private val unitName = context.getString(R.string.standard_formula)
    private val unitDescription = context.getString(R.string.standard_formula_description)
    private val alcoholText = context.getString(R.string.standard)

    /**
     * The unit's runtime type alone picks the path. For a Plato unit the factory first builds a
     * beer specific-gravity unit, and the value is calculated through that unit instead.
     */
    private fun calculateWithUnit(unit: Measurement, value: Double): Result<Double> {
        return when (unit) {
            is SpecificGravityAtTemp, is SpecificGravityBeer -> {
                Result.success(unit.calculate(value))
            }
            is PlatoUnit -> {
                Result.success(
                    formula
                        .convertToUnit(unit, UnitEnum.specificGravityBeerCoefficient)
                        .calculate(value) //SG
                )
            }
            else -> {
                Result.failure(MeasureUnitException(4))
            }
        }
    }

    /**
     * ogUnit and isMapUnit are unused; only the final-gravity unit decides the conversion.
     */
    override fun getFGValueForCalculation(
        ogUnit: Measurement,
        fgUnit: Measurement,
        value: Double,
        isMapUnit: Boolean,
    ): Result<Double> {
        return calculateWithUnit(fgUnit, value)
    }

    override fun getOGValueForCalculation(unit: Measurement, value: Double): Result<Double> {
        return calculateWithUnit(unit, value)
    }

    /**
     * The extract argument plays no part in the standard beer result.
     */
    override fun formula(originalGravity: Double, finalGravity: Double, extract: Double?): Double {
        return MethodsWrapper.Fermentation.Beer.standard(
            originalGravity,
            finalGravity
        )
    }

    override val alcoholCalulationText: String
        get() = alcoholText
}
