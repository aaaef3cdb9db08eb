/*
 * Computes a corn syrup DC32 concentration in percent w/w from a refractometer reading and its
 * temperature, and provides the unit's display strings. Input passes two gates, raw limits and
 * then a Brix window, before Concentration.dc32DePercentageWW is called. Input that fails either
 * gate returns Double.NaN.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CornSyrup.Concentration
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class CornSyrupDC32Unit : DeviceMeasureBase {

    override val unit: UnitEnum = UnitEnum.cornSyrupDC32

    override fun calculateWithRawAndTemp(rawData: Double, temperature: Double, coefficient: Double): Double {
        // The bounds are inclusive, so temperature 100 and reading 1.3157 still pass, but
        // temperature 9.9 returns NaN at once. The coefficient argument is ignored.
        if (temperature < 10 || temperature > 100 || rawData < 1.3157 || rawData > 1.5073) return Double.NaN
        val brix = Brix.degreesBrix(rawData, temperature)
        // Brix here only decides whether to go on: a NaN, or a value such as 86.0, stops with NaN,
        // and the Brix figure itself is never returned.
        if (brix.isNaN() || brix < -0.5 || brix > 85.5) return Double.NaN
        return Concentration.dc32DePercentageWW(rawData, temperature)
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(AppResources.string.percentage_w_w), context.getString(AppResources.string.measurement_units_csdc_32_bubble))
    }

    override fun readableForSettingsView(context: Context): String {
        return readableUnit(context)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_csdc_32_short_name)
    }

    constructor(rawData: Double, temperature: Double, deviceType: DeviceType) : super(rawData, temperature, deviceType)

    constructor(rawData: Double, manualUnit: UnitEnum, temperature: Double) : super(rawData, manualUnit, temperature)
}
