/*
 * Returns the ethylene glycol freezing point in degrees Celsius and supplies the unit's labels.
 * ColorConverter.isInMeasurableRange decides whether the reading and temperature may be converted.
 * If it refuses, the result is Double.NaN; otherwise FreezingPoint.degreesC provides the value.
 * The coefficient argument has no effect.
 */
package app.units2

import android.content.Context
import app.math.ColorConverter
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.EthyleneGlycol.FreezingPoint
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class EthyleneGlycolFreezingPointUnit : RefractometerMeasurement {

    override val unit: UnitEnum = UnitEnum.freezingPointEthyleneGlycol

    override fun calculateWithRawAndTemp(rawData: Double, temperature: Double, coefficient: Double): Double {
        val isValid = ColorConverter.isInMeasurableRange(rawData, temperature)
        // Returning early means FreezingPoint.degreesC only ever receives input that the range
        // check has accepted.
        if (!isValid) return Double.NaN
        return FreezingPoint.degreesC(rawData, temperature)
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(AppResources.string.measurement_units_freezing_point_ethylene_glycol_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        // Settings show the full name, while the measurement label and readableUnit both give the
        // short name, with no second label part.
        return context.getString(AppResources.string.measurement_units_freezing_point_ethylene_glycol_full_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_freezing_point_ethylene_glycol_short_name)
    }

    constructor(rawData: Double, temperature: Double, deviceType: DeviceType) : super(rawData, temperature, deviceType)

    constructor(rawData: Double, manualUnit: UnitEnum, temperature: Double) : super(rawData, manualUnit, temperature)
}
