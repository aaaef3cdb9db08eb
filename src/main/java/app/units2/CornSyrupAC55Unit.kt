/*
 * Turns a refractometer reading and its temperature into a corn syrup AC55 concentration in
 * percent w/w, and supplies the labels shown for this unit. The reading is range-checked first.
 * Its Brix value then serves only as a gate before the library concentration formula runs, and any
 * rejection yields Double.NaN.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CornSyrup.Concentration
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class CornSyrupAC55Unit : DeviceMeasureBase {

    override val unit: UnitEnum = UnitEnum.cornSyrupAC55

    override fun calculateWithRawAndTemp(rawData: Double, temperature: Double, coefficient: Double): Double {
        // All limits are inclusive: a temperature from 10 to 100 and a reading from 1.3157 to
        // 1.5073 pass, while a reading of 1.5080 returns NaN before Brix is computed. The
        // coefficient argument is not used here.
        if (temperature < 10 || temperature > 100 || rawData < 1.3157 || rawData > 1.5073) return Double.NaN
        val brix = Brix.degreesBrix(rawData, temperature)
        return if (!brix.isNaN() && (brix >= -0.5 && brix <= 85.5)) {
            Concentration.ac55DePercentageWW(rawData, temperature)
        } else {
            Double.NaN
        }
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        // The measurement view shows percent w/w as the main text, with the AC55 bubble string as
        // its second part.
        return UnitLabel(context.getString(AppResources.string.percentage_w_w), context.getString(AppResources.string.measurement_units_csac_55_bubble))
    }

    override fun readableForSettingsView(context: Context): String {
        return readableUnit(context)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_csac_55_short_name)
    }

    constructor(rawData: Double, temperature: Double, deviceType: DeviceType) : super(rawData, temperature, deviceType)

    constructor(rawData: Double, manualUnit: UnitEnum, temperature: Double) : super(rawData, manualUnit, temperature)
}
