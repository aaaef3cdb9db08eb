/*
 * Refractometer unit that reports glucose concentration in percent w/w. It uses the same gate as
 * the other sugar units: fixed temperature and refractive-index bounds, then a Brix band. Only
 * after both pass is the glucose formula applied. NaN is the result whenever either check fails,
 * so callers must treat NaN as no reading.
 */
package app.units2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Glucose.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class GlucoseConcentrationUnit : RefractometerMeasurement {

    override val unit: UnitEnum = UnitEnum.glucoseConcentration

    constructor(refractiveIndex: Double, temperature: Double, deviceType: DeviceType) : super(refractiveIndex, temperature, deviceType)
    constructor(refractiveIndex: Double, manualUnit: UnitEnum, temperature: Double) : super(refractiveIndex, manualUnit, temperature)

    override fun calculateWithRawAndTemp(
        refractiveIndex: Double,
        temperature: Double,
        offset: Double
    ): Double {
        var result = Double.NaN

        // Both ranges include their ends. For example, temperature 100.0 with index 1.5073 passes,
        // but 100.01 returns NaN before Brix is evaluated.
        val isTemperatureOutOfRange = temperature < 10.0 || temperature > 100.0
        var isRefractiveIndexOutOfRange = refractiveIndex < 1.3157 || refractiveIndex > 1.5073

        if (!isTemperatureOutOfRange && !isRefractiveIndexOutOfRange) {
            val brix = Brix.degreesBrix(refractiveIndex, temperature)
            // The flag is reused for the Brix check. A NaN Brix, or one below -0.5 or above 85.5,
            // keeps the result at NaN.
            isRefractiveIndexOutOfRange = (brix.isNaN() || brix < -0.5 || brix > 85.5)
            if (!isRefractiveIndexOutOfRange) {
                result = Concentration.degreesBrix(refractiveIndex, temperature)
            }
        }
        return result
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(context.getString(R.string.percentage_w_w), context.getString(R.string.measurement_units_glucose_concentration_bubble_shortcut))
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_glucose_concentration_short_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_glucose_concentration_short_name)
    }
}
