/*
 * Turns refractometer readings into degrees Plato and supports fermentation tracking and alcohol
 * correction. A device reading goes through calculateWithRawAndTemp, which converts refractive
 * index and temperature to degrees Brix and divides by a correction divisor. A manually entered
 * value goes through convert instead. For fermentation, calculateFermented takes the
 * original-gravity measurement and this reading's uncorrected final gravity and passes both, in
 * Plato, to the injected Sg2020Calculator. Invalid or unsupported input gives NaN rather than an
 * exception.
 */
package app.units2

import android.content.Context
import app.brewing3.Sg2020Calculator
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.Measurement2
import measurement3.RefractometerMeasurement
import refractometry.isValidReading

class PlatoFermentation : RefractometerMeasurement {

    override val unit: UnitEnum = UnitEnum.platoByND

    override val supportsFermentation: Boolean = true

    override val supportsZalraNex: Boolean = true

    override val supportsAlcoholCorrection: Boolean = true

    /**
     * Set by either constructor and used only by calculateFermented to get the apparent final
     * gravity.
     */
    private val attenuationCalculator: Sg2020Calculator

    constructor(
        rawValue: Double, temperature: Double, deviceType: DeviceType,
        attenuationCalculator: Sg2020Calculator
    ) : super(
        rawValue, temperature, deviceType
    ) {
        this.attenuationCalculator = attenuationCalculator
    }

    constructor(
        rawValue: Double,
        manualUnit: UnitEnum,
        temperature: Double,
        attenuationCalculator: Sg2020Calculator
    ) : super(
        rawValue, manualUnit, temperature
    ) {
        this.attenuationCalculator = attenuationCalculator
    }

    override fun calculateWithRawAndTemp(
        rawValue: Double,
        temperatureCelsius: Double,
        forceCorrectionDivisor: Double
    ): Double {
        val isValidInput = isValidReading(rawValue, temperatureCelsius)
        return if (isValidInput) {
            // Plato is Brix scaled down by the divisor: 12.0 °Bx with a divisor of 1.04 gives
            // about 11.54 °P, and a divisor of 1.0 leaves Brix unchanged.
            Brix.degreesBrix(rawValue, temperatureCelsius) / forceCorrectionDivisor
        } else {
            Double.NaN
        }
    }

    override fun calculateFermented(
        og: Measurement2,
        fermentationMethod: FermentationEnum,
        correctionDivisor: Double,
        alcoholCorrection: Boolean
    ): Double {
        // The original gravity is used exactly as og returns it, so og must report Plato for both
        // gravities handed to the calculator to share a unit.
        val originalGravityPlato = og.calculate(correctionDivisor)
        val finalGravityUncorrected = finalGravityUncorrected(alcoholCorrection, correctionDivisor)
        val apparantFinalGravityPlato = attenuationCalculator.calculateApparentFinalGravityPlato(
            originalGravityPlato,
            finalGravityUncorrected,
            correctionDivisor
        )
        return apparantFinalGravityPlato
    }

    override fun fermentedUnit(context: Context): String {
        return context.getString(R.string.percentage_w_w)
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(R.string.measurement_units_plato_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_plato_full_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_plato_short_name)
    }

    override fun convert(): Double {
        val manualValue = this.manualValue
        val manualUnit = this.manualUnit
        // A manual value without its unit, or a unit without its value, cannot be converted, so
        // the result is NaN.
        return if (manualValue == null || manualUnit == null) {
            Double.NaN
        } else {
            // we have to check which unit the manually entered value has
            when (manualUnit) {
                // A Brix entry is taken as Plato unchanged, a 20/20 specific-gravity entry is
                // converted, and any other unit gives NaN.
                UnitEnum.brixByND -> manualValue
                UnitEnum.sg2020BeerByND -> SpecificGravity.specificGravityToPlato(manualValue)
                else -> Double.NaN
            }
        }
    }

}
