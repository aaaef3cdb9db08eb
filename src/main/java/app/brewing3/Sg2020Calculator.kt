/*
 * Shared base for calculators that read both gravities through calculateSpecificGravity and derive
 * alcohol from an apparent final gravity in Plato. Subclasses supply only
 * calculateFinalGravitySG2020. formula divides the original value by the weight and turns the
 * subclass's final gravity into apparent Plato with a quadratic. It then mixes 0.1808 of the
 * original with 0.8192 of that final into a real extract and passes both to calculateABV.
 */
package app.brewing3

import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.Measurement2
import kotlin.math.pow

abstract class Sg2020Calculator(originalGravity: Measurement2, finalGravity: Measurement2) :
    AlcoholCalculator(originalGravity, finalGravity) {

    override fun getOGValueForCalculation(unit: Measurement2, custom: Double): Result<Double> {
        return calculateSpecificGravity(unit, custom)
    }

    override fun getFGValueForCalculation(ogUnit: Measurement2, fgUnit: Measurement2, custom: Double, usePlatoConversion: Boolean): Result<Double> {
        return calculateSpecificGravity(fgUnit, custom)
    }

    override fun formula(og: Double, fg: Double, custom: Double?): Double {
        // A null custom makes the weight NaN, and NaN then spreads through every later step.
        val weight = custom ?: Double.NaN

        // Equal readings return 0.0 before the weight is used, so even a NaN weight gives zero
        // here.
        if (og == fg) return 0.0

        // Undoes the scaling by custom applied in calculateSpecificGravity, so og 24.0 with weight
        // 2.0 gives 12.0.
        val newPlatoOriginalGravity = og / weight
        val newPlatoFinalGravity = calculateApparentFinalGravityPlato(newPlatoOriginalGravity, fg, weight)

        val realExtract = 0.1808 * newPlatoOriginalGravity + 0.8192 * newPlatoFinalGravity

        return calculateABV(newPlatoOriginalGravity, realExtract)
    }

    override fun calculateApparentFinalGravityPlato(og: Double, fg: Double, weight: Double): Double {
        val finalGravity = calculateFinalGravitySG2020(og, fg, weight)
        return 668.72 * finalGravity - 463.37 - finalGravity.pow(2.0) * 205.347
    }

    fun calculateABV(platoOriginalGravity: Double, realExtract: Double) =
        (platoOriginalGravity - realExtract) * 1.2658227848101264 / (2.0665 - 0.010665 * platoOriginalGravity)

    abstract fun calculateFinalGravitySG2020(newPlatoOriginalGravity: Double, fg: Double, weight: Double): Double

    companion object {
        /**
         * Accepts platoByND readings as they are and converts sg2020BeerByND readings to Plato;
         * every other unit fails. The value is then multiplied by custom: if unit.calculate(2.0)
         * gives 12.0, the result is 24.0. A unit lacking either support flag fails even after the
         * conversion.
         */
        fun calculateSpecificGravity(unit: Measurement2, custom: Double): Result<Double> {
            var specificGravity = unit.calculate(custom)

            specificGravity = when (unit.unit) {
                UnitEnum.platoByND -> {
                    specificGravity
                }
                UnitEnum.sg2020BeerByND -> {
                    MethodsWrapper.Helpers.Generic.SpecificGravity.specificGravityToPlato(specificGravity)
                }
                else -> {
                    return Result.failure(CalculationException.FailedConvertMeasurement())
                }
            }

            return if (unit.supportsFermentation && unit.supportsZalraNex) {
                Result.success(specificGravity * custom)
            } else {
                Result.failure(CalculationException.FailedConvertMeasurement())
            }
        }

    }
}
