/*
 * Refractometer unit that reports the freezing point of propylene glycol in Fahrenheit. A reading
 * is checked, converted to a Celsius freezing point and then to Fahrenheit. The text methods give
 * the short name for the measurement view and the unit label, and the full name for settings.
 */
package app.units2

import android.content.Context
import app.math.ColorConverter
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Temperature
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.PropyleneGlycol.FreezingPoint
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class FreezingPointFahrenheitUnit : RefractometerMeasurement {

    override val unit: UnitEnum = UnitEnum.freezingPointPropyleneGlycolFahrenheit

    constructor(refractiveIndex: Double, temperature: Double, deviceType: DeviceType) : super(refractiveIndex, temperature, deviceType)
    constructor(refractiveIndex: Double, manualUnit: UnitEnum, temperature: Double) : super(refractiveIndex, manualUnit, temperature)

    override fun calculateWithRawAndTemp(
        refractiveIndex: Double,
        temperature: Double,
        offset: Double
    ): Double {
        // When ColorConverter.isValidInput rejects the pair, NaN stands in for the Celsius value,
        // so the freezing-point formula is never called with that reading.
        val celsius = if (ColorConverter.isValidInput(refractiveIndex, temperature)) {
            FreezingPoint.degreesC(refractiveIndex, temperature)
        } else {
            Double.NaN
        }
        return Temperature.celsiusToFahrenheit(celsius)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        // This unit has no secondary label, so the second element of the pair is null.
        return Pair(
            context.getString(R.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_short_name),
            null
        )
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_full_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_short_name)
    }
}
