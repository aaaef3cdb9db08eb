/*
 * Converts a raw value and temperature into an ethylene glycol weight percentage and provides the
 * unit's labels. calculateWithRawAndTemp screens the input in two stages, fixed bounds first and
 * then a Brix check, and only then calls Concentration.percentageWW, returning NaN at any failed
 * stage.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.EthyleneGlycol.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class EthyleneGlycolWeightUnit : RefractometerMeasurement {

    constructor(raw: Double, temp: Double, deviceType: DeviceType) : super(raw, temp, deviceType)
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, temperatureCompensation: Double): Double {
        // Only defined inside the supported temperature, refractive index and Brix range
        return if (temp < 10.0 || temp > 100.0
            || raw < 1.3157 || raw > 1.5073)
        {
            Double.NaN
        } else {
            // Brix is computed only for screening; its value is discarded and the percentage is
            // recomputed from raw and temp. Example: raw 1.40 at 20 passes the first stage, yet a
            // Brix above 85.5 or a NaN Brix still yields NaN.
            val degreesBrix = Brix.degreesBrix(raw, temp)
            if (degreesBrix.isNaN() || degreesBrix < -0.5
                || degreesBrix > 85.5) Double.NaN else Concentration.percentageWW(raw, temp)
        }
    }

    override val unit: UnitEnum = UnitEnum.weightEthyleneGlycol
    constructor(raw: Double, manualUnit: UnitEnum, temp: Double) : super(raw, manualUnit, temp)

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(R.string.percentage_w_w), context.getString(
            R.string.measurement_units_weight_ethylene_glycol_bubble_shortcut))
    }
    override fun readableForSettingsView(context: Context): String = context.getString(R.string.measurement_units_weight_ethylene_glycol_short_name)
    override fun readableUnit(context: Context): String = context.getString(R.string.measurement_units_weight_ethylene_glycol_short_name)
}
