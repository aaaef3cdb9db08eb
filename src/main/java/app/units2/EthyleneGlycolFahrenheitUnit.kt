/*
 * Gives the ethylene glycol freezing point in Fahrenheit. A Celsius value from
 * FreezingPoint.degreesC is computed only when ColorConverter.isInMeasurableRange accepts the
 * reading and temperature, and that value is then passed to Temperature.celsiusToFahrenheit.
 * Unlike the Brix-gated units, this file sets no fixed numeric limits of its own.
 */
package app.units2

import android.content.Context
import app.math.ColorConverter
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Temperature
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.EthyleneGlycol.FreezingPoint
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class EthyleneGlycolFahrenheitUnit : RefractometerMeasurement {

    override val unit: UnitEnum = UnitEnum.freezingPointEthyleneGlycolFahrenheit

    override fun calculateWithRawAndTemp(rawData: Double, temperature: Double, coefficient: Double): Double {
        // A rejected reading sets valueC to NaN, and that NaN still goes through the conversion on
        // the next line instead of being returned directly. The coefficient argument is unused.
        val valueC = if (!ColorConverter.isInMeasurableRange(rawData, temperature)) Double.NaN
        else FreezingPoint.degreesC(rawData, temperature)
        return Temperature.celsiusToFahrenheit(valueC)
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(AppResources.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        // The settings view uses the full name, while the measurement view and readableUnit use
        // the short one.
        return context.getString(AppResources.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_full_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_short_name)
    }

    constructor(rawData: Double, temperature: Double, deviceType: DeviceType) : super(rawData, temperature, deviceType)

    constructor(rawData: Double, manualUnit: UnitEnum, temperature: Double) : super(rawData, manualUnit, temperature)
}
