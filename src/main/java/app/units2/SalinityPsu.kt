/*
 * Turns a refractometer reading into salinity on the practical salinity scale (PSU). It uses the
 * shared isValidReading helper instead of inline checks and calls the library's pSU formula only
 * for valid input, returning NaN otherwise. It reports the same narrowed 10–40 °C temperature
 * bounds as the ppt salinity unit.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement
import refractometry.isValidReading

class SalinityPsu : RefractometerMeasurement {

    /**
     * Reported temperature bounds. They are separate from whatever range isValidReading enforces
     * during calculation.
     */
    override val minTemperature: Double = 10.0

    override val maxTemperature: Double = 40.0

    override val unit: UnitEnum = UnitEnum.salinityPsu

    constructor(rawValue: Double, temperature: Double, deviceType: DeviceType) : super(
        rawValue, temperature, deviceType
    )

    constructor(rawValue: Double, manualUnit: UnitEnum, temperature: Double) : super(
        rawValue, manualUnit, temperature
    )

    override fun calculateWithRawAndTemp(
        rawValue: Double,
        temperatureCelsius: Double,
        forceCorrectionDivisor: Double
    ): Double {
        // The correction divisor plays no part in this result. Only the reading and temperature
        // reach pSU.
        return if (isValidReading(rawValue, temperatureCelsius)) {
            MethodsWrapper.RefractiveIndex.Salinity.pSU(rawValue, temperatureCelsius)
        } else {
            Double.NaN
        }
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(R.string.measurement_units_psu_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_psu_full_name)
    }

    override fun readableUnit(context: Context): String{
        return context.getString(R.string.measurement_units_psu_short_name)
    }

}
