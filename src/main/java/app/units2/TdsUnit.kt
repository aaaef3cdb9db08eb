/*
 * Converts a raw value and temperature into a TDS percentage with Tds.polynomPercentageWW and
 * labels it with the plain TDS short name. Input must pass fixed temperature and raw bounds and a
 * Brix gate of -0.5 to 85.5 before the formula runs; otherwise the result is NaN. Unlike
 * CustomTdsUnit it needs no factor.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Coffee.Tds
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class TdsUnit : RefractometerMeasurement {
    /**
     * Set to true, as in CustomTdsUnit; the other units here keep the base value.
     */
    override val averageMeasurementsInContinuousHighResMode: Boolean = true
    constructor(raw: Double, temp: Double, deviceType: DeviceType) : super(raw, temp, deviceType)
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, temperatureCompensation: Double): Double {
        // Only defined inside the supported temperature, refractive index and Brix range
        return if (temp < 10.0 || temp > 100.0
            || raw < 1.3157 || raw > 1.5073
        ) {
            Double.NaN
        } else {
            val degreesBrix = Brix.degreesBrix(raw, temp)
            // Example: temp 25 and raw 1.34 clear the first test, but the formula still runs only
            // if Brix is a number within the gate.
            if (degreesBrix.isNaN() || degreesBrix < -0.5 || degreesBrix > 85.5) Double.NaN else Tds.polynomPercentageWW(raw, temp)
        }
    }

    override val unit: UnitEnum = UnitEnum.tds
    constructor(raw: Double, manualUnit: UnitEnum, temp: Double) : super(raw, manualUnit, temp)
    override fun readableForMeasurementView(context: Context): UnitLabel = UnitLabel(context.getString(R.string.measurement_units_tds_short_name), null)
    override fun readableForSettingsView(context: Context): String = context.getString(R.string.measurement_units_tds_short_name)
    override fun readableUnit(context: Context): String = context.getString(R.string.measurement_units_tds_short_name)
}
