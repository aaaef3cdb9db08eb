/*
 * Converts a raw value and temperature into a sodium chloride weight percentage and builds the
 * unit's labels. The screening matches SodiumChlorideGramsPerLiterUnit step for step, including
 * the 10 and 40 temperature overrides; only the final call, Concentration.percentageWW, and the
 * labels differ.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.SodiumChloride.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class SodiumChlorideWeightPercentUnit : RefractometerMeasurement {

    constructor(raw: Double, temp: Double, deviceType: DeviceType) : super(raw, temp, deviceType)
    override val minTemperature: Double = 10.0
    override val maxTemperature: Double = 40.0
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, temperatureCompensation: Double): Double {
        // Only defined inside the supported temperature, refractive index and Brix range
        return if (temp < 10.0 || temp > 100.0
            || raw < 1.3157 || raw > 1.5073)
        {
            Double.NaN
        } else {
            val degreesBrix = Brix.degreesBrix(raw, temp)
            if (degreesBrix.isNaN() || degreesBrix < -0.5 || degreesBrix > 85.5) {
                Double.NaN
            } else {
                Concentration.percentageWW(raw, temp)
            }
        }
    }

    override val unit: UnitEnum = UnitEnum.sodiumChloridePercentageWw
    constructor(raw: Double, manualUnit: UnitEnum, temp: Double) : super(raw, manualUnit, temp)

    /**
     * The measurement view splits into two parts the same strings that readableUnit joins with a
     * space.
     */
    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(R.string.percentage_w_w), context.getString(
            R.string.natrium_chloride_short))
    }
    /**
     * The settings text wraps readableUnit in parentheses after the sodium chloride name, so both
     * change together.
     */
    override fun readableForSettingsView(context: Context): String {
        return "${context.getString(R.string.sodium_chloride)} (${readableUnit(context)})"
    }

    override fun readableUnit(context: Context): String {
        return "${context.getString(R.string.percentage_w_w)} ${context.getString(R.string.natrium_chloride_short)}"
    }
}
