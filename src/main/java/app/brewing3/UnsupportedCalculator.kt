/*
 * Calculator for units no formula handles. Both conversions fail with FailedConvertMeasurement, so
 * calculate always returns that failure and abw returns NaN.
 */
package app.brewing3

import measurement3.Measurement2

class UnsupportedCalculator(originalGravity: Measurement2, finalGravity: Measurement2) :
    AlcoholCalculator(originalGravity, finalGravity) {
    /**
     * This must be assigned before alcoholCalulationText is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alcoholText: String

    override fun getOGValueForCalculation(unit: Measurement2, custom: Double): Result<Double> {
        return Result.failure(CalculationException.FailedConvertMeasurement())
    }

    override fun getFGValueForCalculation(ogUnit: Measurement2, fgUnit: Measurement2, custom: Double, usePlatoConversion: Boolean): Result<Double> {
        return Result.failure(CalculationException.FailedConvertMeasurement())
    }

    /**
     * calculate stops at the failed conversions, so this NaN is only seen when formula is called
     * directly.
     */
    override fun formula(og: Double, fg: Double, custom: Double?): Double {
        return Double.NaN
    }

    override val alcoholCalulationText: String get() {
        return alcoholText
    }
}
