/*
 * Gives temperature-compensated specific gravity using fixed 20.0 reference arguments. The result
 * is labelled with a 20/20 qualifier in the measurement view and a combined short name elsewhere.
 * A temperatureCorrection value is fixed at construction and overrides the parameter of the same
 * name in calculateWithRawAndTemp. Manual values are converted as in SpecificGravityAtTemp, with
 * that class's unit as the pass-through case.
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

class SpecificGravityBeer : DensityMeter {

    override val unit: UnitEnum = UnitEnum.specificGravityBeerCoefficient

    override val supportsFermentation: Boolean = true

    /**
     * Required by both constructors and never changed. calculateWithRawAndTemp reads this field,
     * not its own parameter.
     */
    val temperatureCorrection: Double

    constructor(
        raw: Double,
        temperature: Double,
        deviceType: DeviceType,
        temperatureCorrection: Double
    ) : super(raw, temperature, deviceType) {
        this.temperatureCorrection = temperatureCorrection
    }

    constructor(
        manualValue: Double,
        manualUnit: UnitEnum,
        temperature: Double,
        temperatureCorrection: Double
    ) : super(manualValue, manualUnit, temperature) {
        this.temperatureCorrection = temperatureCorrection
    }

    override fun calculateWithRawAndTemp(
        raw: Double,
        temperature: Double,
        temperatureCorrection: Double
    ): Double {
        // Readings below 0.7 return -99.0. Otherwise the reading and temperature are compensated
        // with both reference arguments fixed at 20.0. Because this.temperatureCorrection is used,
        // a caller passing a different correction still gets the value given at construction.
        return if (raw < 0.7) -99.0 else SpecificGravity.sgTempCompensated(
            raw,
            temperature,
            20.0,
            20.0,
            this.temperatureCorrection
        )
    }

    /**
     * Falls back to super.convert() only when manualValue or manualUnit is null. Brix and plato go
     * through platoToSpecificGravity. SG at current temperature is returned as the same number, so
     * 1.050 stays 1.050 with no compensation. Any other unit gives NaN.
     */
    override fun convert(): Double {
        val superValue = super.convert()
        val parsedValue = manualValue ?: return superValue
        val unit = manualUnit ?: return superValue
        val converted = when (unit) {
            UnitEnum.brix -> Plato.platoToSpecificGravity(parsedValue)
            UnitEnum.plato -> Plato.platoToSpecificGravity(parsedValue)
            UnitEnum.specificGravityCurrentTemperature -> parsedValue
            else -> Double.NaN
        }
        return converted
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        // Main text is the plain SG short name, with the 20/20 string as a separate qualifier. The
        // settings and unit texts use the combined 2020 short name instead.
        return UnitLabel(
            context.getString(AppResources.string.measurement_units_sg_short_name),
            context.getString(AppResources.string._20slash20)
        )
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(AppResources.string.measurement_units_sg_2020_short_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_sg_2020_short_name)
    }

}
