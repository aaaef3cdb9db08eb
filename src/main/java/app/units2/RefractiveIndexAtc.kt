/*
 * Reports a temperature-compensated refractive index. The raw nD and temperature are checked
 * against the measuring range and must map to a usable Brix value. They are then passed to the
 * library's Concentration.ndAt20DegreesC. A failed check gives NaN. The measurement label carries
 * an extra shortcut string, unlike the plain refractive index unit.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Sucrose.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class RefractiveIndexAtc : RefractometerMeasurement {

    override val unit: UnitEnum = UnitEnum.refractiveIndexATC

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
        // temperature and nD must lie in the measuring range, and the reading must map to a valid Brix value
        val isValid = !(temperatureCelsius < 10.0) && !(temperatureCelsius > 100.0) &&
            !(rawValue < 1.3157) && !(rawValue > 1.5073) &&
            Brix.degreesBrix(rawValue, temperatureCelsius).let { !it.isNaN() && it >= -0.5 && it <= 85.5 }
        // Because of the && ordering, degreesBrix runs only after all four range comparisons pass.
        // Only readings that pass every check reach the conversion.
        return if (isValid) {
            Concentration.ndAt20DegreesC(rawValue, temperatureCelsius)
        } else {
            Double.NaN
        }
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        // The second string becomes the label's secondary text, where the uncompensated unit
        // passes null.
        return UnitLabel(context.getString(R.string.measurement_units_refractive_index_atc_short_name),
            context.getString(R.string.measurement_units_refractive_index_atc_shortcut))
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_refractive_index_atc_short_settings_view)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_refractive_index_atc_short_settings_view)
    }

}
