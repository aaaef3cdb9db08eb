/*
 * Derives a corn syrup DC70 concentration in percent w/w from a refractometer reading and
 * temperature, and builds this unit's labels. The calculation checks the raw limits first, then
 * requires the computed Brix to lie between -0.5 and 85.5, before it calls
 * Concentration.dc70DePercentageWW. Every failure returns Double.NaN.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CornSyrup.Concentration
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class CornSyrupDC70Unit : DeviceMeasureBase {

    override val unit: UnitEnum = UnitEnum.cornSyrupDC70

    override fun calculateWithRawAndTemp(rawData: Double, temperature: Double, coefficient: Double): Double {
        // The raw limits include their end values. For example, temperature 100.1 returns NaN
        // before any library call, and the coefficient argument is unused.
        if (temperature < 10 || temperature > 100 || rawData < 1.3157 || rawData > 1.5073) return Double.NaN
        val brix = Brix.degreesBrix(rawData, temperature)
        // The Brix value acts only as a validity gate; the returned number comes from the DC70
        // formula, fed by the same reading and temperature.
        if (brix.isNaN() || brix < -0.5 || brix > 85.5) return Double.NaN
        return Concentration.dc70DePercentageWW(rawData, temperature)
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(AppResources.string.percentage_w_w), context.getString(AppResources.string.measurement_units_csdc_70_bubble))
    }

    override fun readableForSettingsView(context: Context): String {
        return readableUnit(context)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_csdc_70_short_name)
    }

    constructor(rawData: Double, temperature: Double, deviceType: DeviceType) : super(rawData, temperature, deviceType)

    constructor(rawData: Double, manualUnit: UnitEnum, temperature: Double) : super(rawData, manualUnit, temperature)
}
