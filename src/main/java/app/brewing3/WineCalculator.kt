/*
 * Base for wine calculators that turn both gravities into specific gravity before subclasses apply
 * their formula. A brixByND reading takes its own path. The original is converted to
 * sg2020BeerByND. The final is derived at weight 1.0 from both readings, by a cubic polynomial or
 * by the library's Plato conversion, as usePlatoConversion selects. Other units go through
 * calculateValue with the custom weight. Both hooks are final, so subclasses cannot change this
 * routing.
 */
package app.brewing3

import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.MeasureUnitFactory
import measurement3.Measurement2
import app.measure2.Babo
import app.measure2.Baume
import app.measure2.Brix
import app.measure2.KmwUnit
import app.measure2.OechsleUnit
import app.measure2.SpecificGravity2020WineUnit
import kotlin.math.pow

abstract class WineCalculator(
    originalGravity: Measurement2,
    finalGravity: Measurement2,
    private val converter: MeasureUnitFactory
) :
    AlcoholCalculator(originalGravity, finalGravity) {

    /**
     * Wine 2020 readings are used as they are; Brix, Babo, Baume, Oechsle and KMW readings are
     * converted first; anything else fails.
     */
    private fun calculateValue(unit: Measurement2, weight: Double): Result<Double> {
        return when (unit) {
            is SpecificGravity2020WineUnit -> {
                Result.success(unit.calculate(weight))
            }
            is Brix, is Babo, is Baume, is OechsleUnit, is KmwUnit -> {
                Result.success(converter.convertToUnit(unit, UnitEnum.specificGravity2020Wine).calculate(weight))
            }
            else -> {
                Result.failure(CalculationException.FailedConvertMeasurement())
            }
        }
    }

    final override fun getOGValueForCalculation(unit: Measurement2, custom: Double): Result<Double> {
        // This branch ignores custom and reports a NaN conversion as ABVOutOfBounds rather than as
        // a conversion failure.
        if (unit.unit == UnitEnum.brixByND) {
            val sg = converter.convertToUnit(unit, UnitEnum.sg2020BeerByND).calculate(1.0)

            return if (sg.isNaN()) {
                Result.failure(CalculationException.ABVOutOfBounds())
            } else {
                Result.success(sg)
            }
        }

        return calculateValue(unit, custom)
    }

    final override fun getFGValueForCalculation(ogUnit: Measurement2, fgUnit: Measurement2, custom: Double, usePlatoConversion: Boolean): Result<Double> {
        if (fgUnit.unit == UnitEnum.brixByND) {
            // The original reading comes from ogUnit at weight 1.0, whatever its unit, and only
            // the polynomial uses it.
            val plato = ogUnit.calculate(1.0)
            val realExtractBrix = fgUnit.calculate(1.0)

            // Either a polynomial in both readings or the library's Plato conversion of the final reading
            val sg = if (!usePlatoConversion) {
                1.001843 - 0.002318474 * plato - 0.000007775 * plato.pow(2) - 0.000000034 * plato.pow(3) + 0.00574 * realExtractBrix + 0.00003344 * realExtractBrix.pow(2) + 0.000000086 * realExtractBrix.pow(3)
            } else {
                MethodsWrapper.Helpers.Generic.Plato.platoToSpecificGravity(realExtractBrix)
            }

            return if (sg.isNaN()) {
                Result.failure(CalculationException.ABVOutOfBounds())
            } else {
                Result.success(sg)
            }
        }

        return calculateValue(fgUnit, custom)
    }
}
