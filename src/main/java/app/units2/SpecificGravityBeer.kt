/*
 * Turns refractometer readings into 20/20 specific gravity for beer and supports fermentation and
 * alcohol correction. Device readings are converted to degrees Brix, scaled by the divisor into
 * Plato, and then converted to specific gravity. The fermentation path works the other way round:
 * it converts both gravities to Plato, passes them to the injected Sg2020Calculator, and converts
 * the apparent final gravity back to specific gravity. Manual entries in Plato or Brix are
 * converted to specific gravity in convert.
 */
package app.units2

import android.content.Context
import com.jalrezo.masterapp.enums.JalreZoApp
import app.brewing3.Sg2020Calculator
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.Measurement2
import measurement3.RefractometerMeasurement
import refractometry.isValidReading

class SpecificGravityBeer : RefractometerMeasurement {

    override val unit: UnitEnum = UnitEnum.sg2020BeerByND

    override val supportsFermentation: Boolean = true

    /**
     * Read once when the instance is built, so it follows whichever app flavour is active at
     * construction.
     */
    override val supportsZalraNex: Boolean = JalreZoApp.isBrewMeister

    override val supportsAlcoholCorrection: Boolean = true

    /**
     * Set by either constructor and used only inside calculateFermented, which always hands it
     * Plato values.
     */
    private val attenuationCalculator : Sg2020Calculator

    constructor(
        rawValue: Double,
        temperature: Double,
        deviceType: DeviceType,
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
        val plato = if (isValidInput) {
            // Brix is divided by the divisor into Plato first: 12.0 °Bx with a divisor of 1.04
            // gives about 11.54 °P before the conversion to specific gravity.
            Brix.degreesBrix(rawValue, temperatureCelsius) / forceCorrectionDivisor
        } else {
            Double.NaN
        }
        return Plato.platoToSpecificGravity(plato)
    }

    override fun calculateFermented(og: Measurement2, fermentationMethod: FermentationEnum, correctionDivisor: Double, alcoholCorrection: Boolean): Double {
        // og is expected to report specific gravity, since its result is converted to Plato here.
        // This is the reverse of the Plato unit, which uses og's value as is.
        val originalGravityPlato = SpecificGravity.specificGravityToPlato(og.calculate(correctionDivisor))
        val finalGravityUncorrected = finalGravityUncorrected(alcoholCorrection, correctionDivisor)
        // The inherited uncorrected final gravity is also in specific gravity and needs the same
        // conversion so that both arguments to the calculator are Plato.
        val finalGravityPlatoUncorrected = SpecificGravity.specificGravityToPlato(finalGravityUncorrected)
        val apparantFinalGravityPlato = attenuationCalculator.calculateApparentFinalGravityPlato(
            originalGravityPlato,
            finalGravityPlatoUncorrected,
            correctionDivisor
        )
        // The calculator works in Plato, so its result is converted back to give this unit's
        // specific gravity.
        return Plato.platoToSpecificGravity(apparantFinalGravityPlato)
    }

    override fun convert(): Double {
        // The base conversion runs first but is returned only when no manual value and unit are
        // present.
        val calculated = super.convert()
        val manualValue = this.manualValue
        val manualUnit = this.manualUnit
        if (manualValue == null || manualUnit == null) {
            return calculated
        }
        // we have to check which unit the manually entered value has
        return when (manualUnit) {
            // Plato and Brix entries both go through the Plato-to-gravity formula, so a Brix value
            // is treated as Plato. Any other unit gives NaN.
            UnitEnum.platoByND, UnitEnum.brixByND -> Plato.platoToSpecificGravity(manualValue)
            else -> Double.NaN
        }
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(R.string.measurement_units_sg_short_name),
            context.getString(R.string._20slash20))
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_sg_2020_short_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_sg_2020_short_name)
    }

}
