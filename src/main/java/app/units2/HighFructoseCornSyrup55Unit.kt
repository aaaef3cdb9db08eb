/*
 * Reports the fructose share of HFCS 55 in percent w/w, gating each reading exactly as the HFCS 42
 * unit does. Temperature must be 10.0 to 100.0 and the index 1.3157 to 1.5073, and the derived
 * Brix must be within -0.5 to 85.5. Only then does the HFCS 55 formula run, and any rejection
 * returns NaN.
 */
package app.units2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CornSyrup.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class HighFructoseCornSyrup55Unit : DeviceMeasureBase {

    override val unit: UnitEnum = UnitEnum.highFructoseCornSyrup55

    constructor(refractiveIndex: Double, temperature: Double, deviceType: DeviceType) : super(refractiveIndex, temperature, deviceType)
    constructor(refractiveIndex: Double, manualUnit: UnitEnum, temperature: Double) : super(refractiveIndex, manualUnit, temperature)

    override fun calculateWithRawAndTemp(
        refractiveIndex: Double,
        temperature: Double,
        offset: Double
    ): Double {
        var result = Double.NaN

        val isTemperatureOutOfRange = temperature < 10.0 || temperature > 100.0
        // For example, temperature 20.0 with index 1.3100 fails the lower index bound and returns
        // NaN immediately.
        var isRefractiveIndexOutOfRange = refractiveIndex < 1.3157 || refractiveIndex > 1.5073

        if (!isTemperatureOutOfRange && !isRefractiveIndexOutOfRange) {
            val degreesBrix = Brix.degreesBrix(refractiveIndex, temperature)
            // Even with a valid raw index, a Brix of NaN or outside -0.5 to 85.5 rejects the
            // reading.
            isRefractiveIndexOutOfRange = (degreesBrix.isNaN() || degreesBrix < -0.5 || degreesBrix > 85.5)
            if (!isRefractiveIndexOutOfRange) {
                result = Concentration.hfcs55FructosePercentageWW(refractiveIndex, temperature)
            }
        }
        return result
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(
            context.getString(R.string.percentage_w_w),
            context.getString(R.string.measurement_units_hfcs_55_bubble)
        )
    }

    override fun readableForSettingsView(context: Context): String {
        // Shares readableUnit's short name, so the settings screen and the unit label always
        // match.
        return readableUnit(context)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_hfcs_55_short_name)
    }
}
