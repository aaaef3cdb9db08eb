/*
 * Turns a refractometer reading into salinity in parts per thousand. calculateWithRawAndTemp
 * repeats the standard range checks inline, on temperature, nD and the resulting Brix value,
 * before calling the library's ppt formula. A failed check gives NaN. The class also narrows the
 * temperature bounds it reports and turns on averaging in continuous high-resolution mode.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class Salinity : RefractometerMeasurement {

    /**
     * These bounds, 10–40 °C, are reported as overrides and are narrower than the 10–100 °C window
     * checked inside calculateWithRawAndTemp.
     */
    override val minTemperature: Double = 10.0

    override val maxTemperature: Double = 40.0

    override val unit: UnitEnum = UnitEnum.salinityPpt

    /**
     * Asks for several readings to be averaged in continuous high-resolution mode.
     */
    override val averageMeasurementsInContinuousHighResMode: Boolean = true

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
        // Each failing bound returns NaN at once, so the Brix conversion runs only for in-range
        // inputs.
        if (temperatureCelsius < 10.0 || temperatureCelsius > 100.0) return Double.NaN
        if (rawValue < 1.3157 || rawValue > 1.5073) return Double.NaN
        // Written with a fully qualified name because this class is itself named Salinity, which
        // would otherwise hide the library's Salinity.
        val brix = com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix.degreesBrix(
            rawValue, temperatureCelsius
        )
        return if (!brix.isNaN() && brix >= -0.5 && brix <= 85.5) {
            com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Salinity.pPT(
                rawValue,
                temperatureCelsius
            )
        } else {
            Double.NaN
        }
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(R.string.measurement_units_ppt_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_ppt_full_name)
    }

    override fun readableUnit(context: Context): String{
        return context.getString(R.string.measurement_units_ppt_short_name)
    }

}
