/*
 * Gives specific gravity at the measured temperature from a density reading. Manual values in
 * other units go through convert, which handles brix, plato and the beer-coefficient SG itself and
 * uses the base conversion only when input is missing. It extends DensityMeter directly, with no
 * water-density check. Fermentation support is a fixed true.
 */
package app.measure2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.Density.SpecificGravity
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.DensityMeter

class SpecificGravityAtTemp : DensityMeter {

    override val unit: UnitEnum = UnitEnum.specificGravityCurrentTemperature

    override val supportsFermentation: Boolean = true

    constructor(
        raw: Double,
        temperature: Double,
        deviceType: DeviceType,
    ) : super(raw, temperature, deviceType)

    constructor(
        manualValue: Double,
        manualUnit: UnitEnum,
        temperature: Double
    ) : super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(
        raw: Double,
        temperature: Double,
        temperatureCorrection: Double
    ): Double {
        // Readings below 0.7 return -99.0. Otherwise the reading and temperature go to
        // SpecificGravity.sg, with no temperature compensation.
        return if (raw < 0.7) -99.0 else SpecificGravity.sg(raw, temperature)
    }

    /**
     * super.convert() is always called but its value is returned only when manualValue or
     * manualUnit is null. Brix and plato both pass through platoToSpecificGravity, so the same
     * number in either unit gives the same SG. Beer-coefficient SG is passed through unchanged.
     * Any other unit gives NaN, even where the base conversion might have a value.
     */
    override fun convert(): Double {
        val superValue = super.convert()
        val parsedValue = manualValue ?: return superValue
        val unit = manualUnit ?: return superValue
        val converted = when (unit) {
            UnitEnum.brix -> Plato.platoToSpecificGravity(parsedValue)
            UnitEnum.plato -> Plato.platoToSpecificGravity(parsedValue)
            UnitEnum.specificGravityBeerCoefficient -> parsedValue
            else -> Double.NaN
        }
        return converted
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(AppResources.string.measurement_units_sg_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(AppResources.string.measurement_units_sg_short_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_sg_short_name)
    }

}
