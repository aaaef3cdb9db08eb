/*
 * Produces a corn syrup DC63 concentration in percent w/w from a reading and temperature, plus the
 * labels for the measurement and settings views. The calculation rejects out-of-range readings and
 * temperatures, then checks the derived Brix. Only input that passes both reaches
 * Concentration.dc63DePercentageWW, and anything else gives Double.NaN.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CornSyrup.Concentration
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class CornSyrupDC63Unit : DeviceMeasureBase {

    override val unit: UnitEnum = UnitEnum.cornSyrupDC63

    override fun calculateWithRawAndTemp(rawData: Double, temperature: Double, coefficient: Double): Double {
        // Inclusive limits: temperature 10 to 100 and reading 1.3157 to 1.5073. A reading of
        // 1.3150 returns NaN without calling Brix, and coefficient plays no part.
        if (temperature < 10 || temperature > 100 || rawData < 1.3157 || rawData > 1.5073) return Double.NaN
        val brix = Brix.degreesBrix(rawData, temperature)
        // A Brix of -0.6 or one above 85.5 fails here; a NaN Brix also fails through the explicit
        // isNaN test.
        if (brix.isNaN() || brix < -0.5 || brix > 85.5) return Double.NaN
        return Concentration.dc63DePercentageWW(rawData, temperature)
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(AppResources.string.percentage_w_w), context.getString(AppResources.string.measurement_units_csdc_63_bubble))
    }

    override fun readableForSettingsView(context: Context): String {
        return readableUnit(context)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_csdc_63_short_name)
    }

    constructor(rawData: Double, temperature: Double, deviceType: DeviceType) : super(rawData, temperature, deviceType)

    constructor(rawData: Double, manualUnit: UnitEnum, temperature: Double) : super(rawData, manualUnit, temperature)
}
