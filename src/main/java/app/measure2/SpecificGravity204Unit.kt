/*
 * Expresses a density reading as a 20/4 specific gravity and converts manual Plato, Brix or
 * current-temperature gravity entries into it. The caller passes the expansion coefficient used
 * for temperature compensation to either constructor. It is kept for the object's lifetime and
 * used on every raw calculation.
 */
package app.measure2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.UnitLabel
import measurement3.DensityMeter

class SpecificGravity204Unit : DensityMeter {

    override val unit: UnitEnum = UnitEnum.specificGravity204Beer

    /**
     * Assigned once by whichever constructor runs and read by calculateWithRawAndTemp.
     */
    val expansionCoefficient: Double

    /**
     * A getter that is always false, so this unit is not offered for fermentation.
     */
    override val supportsFermentation: Boolean
        get() = false

    constructor(rawDensity: Double, temperature: Double, deviceType: DeviceType, expansionCoefficient: Double) :
        super(rawDensity, temperature, deviceType) {
        this.expansionCoefficient = expansionCoefficient
    }

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double, expansionCoefficient: Double) :
        super(manualValue, manualUnit, temperature) {
        this.expansionCoefficient = expansionCoefficient
    }

    override fun calculateWithRawAndTemp(rawDensity: Double, temperatureCelsius: Double, manualValue: Double): Double {
        return when {
            // Readings under 0.7 give NaN. Otherwise sgTempCompensated receives the density, the
            // Celsius temperature, the fixed arguments 20.0 and 4.0, and this object's
            // expansionCoefficient.
            rawDensity < 0.7 -> Double.NaN
            else -> MethodsWrapper.Density.SpecificGravity.sgTempCompensated(
                rawDensity,
                temperatureCelsius,
                20.0,
                4.0,
                expansionCoefficient,
            )
        }
    }

    override fun convert(): Double {
        // The base conversion runs first, but its result is returned only when manualValue or
        // manualUnit is null. Otherwise the result is overwritten below.
        var convertedValue: Double = super.convert()

        when {
            manualValue == null || manualUnit == null -> return convertedValue
        }

        convertedValue = when (manualUnit!!) {
            // Brix and Plato share platoToSpecificGravity. A gravity at current temperature passes
            // through unchanged. Every other manual unit yields NaN, including other gravity
            // variants.
            UnitEnum.brix, UnitEnum.plato -> {
                Plato.platoToSpecificGravity(manualValue!!)
            }

            UnitEnum.specificGravityCurrentTemperature -> {
                manualValue!!
            }

            else -> {
                Double.NaN
            }
        }

        return convertedValue
    }

    override fun readableForMeasurementView(context: Context): UnitLabel =
        UnitLabel(
            context.getString(R.string.measurement_units_sg_short_name),
            context.getString(R.string._20slash4),
        )

    override fun readableForSettingsView(context: Context): String =
        context.getString(R.string.measurement_units_sg_204_short_name)

    override fun readableUnit(context: Context): String =
        context.getString(R.string.measurement_units_sg_204_short_name)
}
