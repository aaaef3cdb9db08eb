/*
 * Reports the refractive index (nD) exactly as measured, with no temperature compensation. The
 * calculation path is a pass-through. Range checking happens in isValid, which uses the instance's
 * own temperature. Higher-resolution display is enabled for this unit.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class RefractiveIndex : RefractometerMeasurement {

    override val unit: UnitEnum = UnitEnum.refractiveIndex

    override val supportsHigherResolution: Boolean = true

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
        // The raw nD is returned unchanged, so out-of-range readings do not become NaN here and
        // the divisor has no effect. Callers depend on isValid to reject bad values.
        return rawValue
    }


    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(R.string.measurement_units_refractive_index_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_refractive_index_full_name)
    }

    override fun readableUnit(context: Context): String{
        return context.getString(R.string.measurement_units_refractive_index_short_name)
    }

    /**
     * Reads the stored temperature instead of taking one as a parameter. A value such as 1.3000
     * fails the nD bound before any Brix conversion is tried.
     */
    override fun isValid(simpleValue: Double): Boolean {
        val temperature = this.temperature
        // temperature and nD must lie in the measuring range, and the reading must map to a valid Brix value
        if (temperature < 10.0 || temperature > 100.0) return false
        if (simpleValue < 1.3157 || simpleValue > 1.5073) return false
        val degreesBrix = Brix.degreesBrix(simpleValue, temperature)
        return !degreesBrix.isNaN() && degreesBrix >= -0.5 && degreesBrix <= 85.5
    }

}
