/*
 * Base for alcohol calculators. Subclasses turn the original and final gravity measurements into
 * numbers through the two get...ForCalculation hooks, and formula combines those numbers.
 * calculate runs both hooks and returns the first failure unchanged. It turns a null or NaN value
 * into FailedConvertMeasurement and passes the formula result through isValid, giving
 * ABVOutOfBounds outside its range. The gravities are mutable vars, so each call reads their
 * current values.
 */
package app.brewing3

import measurement3.Measurement2

abstract class AlcoholCalculator(
    var originalGravity: Measurement2,
    var finalGravity: Measurement2
) {
    /** Alcohol by weight from the gravities taken at a weight of 1.0. */
    open fun abw(): Double {
        // A failed conversion becomes NaN, so abw returns NaN instead of throwing.
        val originalGravity = getOGValueForCalculation(originalGravity, 1.0).getOrNull() ?: Double.NaN
        val finalGravity = getFGValueForCalculation(this.originalGravity, this.finalGravity, 1.0, false).getOrNull() ?: Double.NaN

        return (originalGravity - (finalGravity * 0.8192 + 0.1808 * originalGravity)) / (2.0665 - 0.010665 * originalGravity)
    }

    abstract fun getOGValueForCalculation(unit: Measurement2, custom: Double): Result<Double>
    abstract fun getFGValueForCalculation(ogUnit: Measurement2, fgUnit: Measurement2, custom: Double, usePlatoConversion: Boolean): Result<Double>
    abstract fun formula(og: Double, fg: Double, custom: Double? = null): Double
    abstract val alcoholCalulationText: String

    open fun calculate(custom: Double, usePlatoConversion: Boolean): Result<Double> {
        val og = getOGValueForCalculation(originalGravity, custom)
        val fg = getFGValueForCalculation(originalGravity, finalGravity, custom, usePlatoConversion)

        // Both conversions run before either result is checked, so when both fail the original
        // gravity failure is returned.
        if (og.isFailure) return og
        if (fg.isFailure) return fg

        val ogValue = og.getOrNull() ?: return Result.failure(CalculationException.FailedConvertMeasurement())
        val fgValue = fg.getOrNull() ?: return Result.failure(CalculationException.FailedConvertMeasurement())

        if (ogValue.isNaN() || fgValue.isNaN())
            return Result.failure(CalculationException.FailedConvertMeasurement())

        val alcohol = formula(ogValue, fgValue, custom)

        return if (isValid(alcohol)) {
            Result.success(alcohol)
        } else {
            Result.failure(CalculationException.ABVOutOfBounds())
        }
    }

    /**
     * The default passes the final gravity through unchanged; Sg2020Calculator overrides it with
     * its Plato quadratic.
     */
    open fun calculateApparentFinalGravityPlato(og: Double, fg: Double, weight: Double): Double {
        return fg
    }

    /**
     * The bounds are inclusive, so 100.3 passes and 100.6 fails; NaN always fails.
     */
    fun isValid(abw: Double) =
        !abw.isNaN() && abw >= -0.5 && abw <= 100.5
}
