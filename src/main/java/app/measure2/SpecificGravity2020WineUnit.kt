/*
 * Turns a reading into wine specific gravity at 20/20. A raw device density is
 * temperature-compensated with this instance's coefficient. A manually entered value is either
 * converted from Brix or Plato or taken over from another SG unit. Labels for each view come from
 * string resources.
 */
package app.measure2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.DensityMeter

/**
 * Specific gravity of wine and must at 20/20, brought to 20 °C with the expansion coefficient.
 */
class SpecificGravity2020WineUnit : DensityMeter {

    override val unit: UnitEnum = UnitEnum.specificGravity2020Wine

    /**
     * Set by both constructors and fixed for the instance; only the raw-density path uses it.
     */
    val expansionCoefficient: Double

    constructor(rawDensity: Double, temperature: Double, deviceType: DeviceType, expansionCoefficient: Double) :
        super(rawDensity, temperature, deviceType) {
        this.expansionCoefficient = expansionCoefficient
    }

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double, expansionCoefficient: Double) :
        super(manualValue, manualUnit, temperature) {
        this.expansionCoefficient = expansionCoefficient
    }

    /**
     * Densities below 0.7 give NaN rather than a compensated value. The two 20.0 arguments give
     * the 20/20 reference.
     */
    override fun calculateWithRawAndTemp(rawDensity: Double, temperatureCelsius: Double, manualValue: Double): Double =
        if (rawDensity < 0.7) Double.NaN
        else MethodsWrapper.Density.SpecificGravity.sgTempCompensated(rawDensity, temperatureCelsius, 20.0, 20.0, expansionCoefficient)

    override fun convert(): Double {
        // No manual value gives NaN.
        val value = manualValue ?: return Double.NaN
        // Any manual unit not listed gives NaN.
        return when (manualUnit) {
            // Brix and Plato go through the same formula, so 12 Brix and 12 Plato give the same
            // gravity.
            UnitEnum.brix, UnitEnum.plato -> Plato.platoToSpecificGravity(value)
            // These SG values are returned unchanged, with no compensation to 20 °C.
            UnitEnum.specificGravityCurrentTemperature, UnitEnum.specificGravityBeerCoefficient -> value
            else -> Double.NaN
        }
    }

    /**
     * The label comes in two parts: the short SG name and the 20/20 suffix.
     */
    override fun readableForMeasurementView(context: Context): UnitLabel =
        UnitLabel(
            context.getString(AppResources.string.measurement_units_sg_short_name),
            context.getString(AppResources.string._20slash20),
        )

    override fun readableForSettingsView(context: Context): String =
        context.getString(AppResources.string.measurement_units_sg_2020_full_name)

    override fun readableUnit(context: Context): String =
        context.getString(AppResources.string.measurement_units_sg_2020_short_name)
}
