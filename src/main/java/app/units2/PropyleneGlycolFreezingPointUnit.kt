/*
 * Returns the propylene glycol freezing point in degrees Celsius, with labels for the measurement
 * and settings views. The same ColorConverter.isInMeasurableRange check used by the ethylene
 * glycol units guards the call. A refused reading yields Double.NaN, and an accepted one goes to
 * the propylene glycol FreezingPoint.degreesC. The coefficient argument is ignored.
 */
package app.units2

import android.content.Context
import app.math.ColorConverter
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.PropyleneGlycol.FreezingPoint
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class PropyleneGlycolFreezingPointUnit : RefractometerMeasurement {

    override val unit: UnitEnum = UnitEnum.freezingPointPropyleneGlycol

    override fun calculateWithRawAndTemp(rawData: Double, temperature: Double, coefficient: Double): Double {
        val isValid = ColorConverter.isInMeasurableRange(rawData, temperature)
        // The early return keeps input that the range check rejected away from the propylene
        // glycol formula.
        if (!isValid) return Double.NaN
        return FreezingPoint.degreesC(rawData, temperature)
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(AppResources.string.measurement_units_freezing_point_propylene_glycol_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        // Only the settings view uses the full name; the other two views use the short one.
        return context.getString(AppResources.string.measurement_units_freezing_point_propylene_glycol_full_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_freezing_point_propylene_glycol_short_name)
    }

    constructor(rawData: Double, temperature: Double, deviceType: DeviceType) : super(rawData, temperature, deviceType)

    constructor(rawData: Double, manualUnit: UnitEnum, temperature: Double) : super(rawData, manualUnit, temperature)
}
