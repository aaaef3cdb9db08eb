/*
 * Expresses a density reading as a nihonshu-do SMV value. It adds only the formula and the labels
 * to the DensityMeter base, which receives the inputs of both constructors.
 */
package app.measure2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.UnitLabel
import measurement3.DensityMeter

class NihonshuDoUnit : DensityMeter {

    override val unit: UnitEnum = UnitEnum.nihonshuDoSMV

    constructor(rawDensity: Double, temperature: Double, deviceType: DeviceType) :
        super(rawDensity, temperature, deviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
        super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(rawDensity: Double, temperatureCelsius: Double, manualValue: Double): Double {
        return when {
            // Readings under 0.7 give NaN. Any other density goes, with the Celsius temperature,
            // to NihonshuDo.smv.
            rawDensity < 0.7 -> Double.NaN
            else -> MethodsWrapper.Density.NihonshuDo.smv(rawDensity, temperatureCelsius)
        }
    }

    /**
     * The measurement, settings and plain labels all use the same SMV short name, and the
     * measurement label has no second part.
     */
    override fun readableForMeasurementView(context: Context): UnitLabel =
        UnitLabel(context.getString(R.string.measurement_units_nihonshu_do_smv_short_name), null)

    override fun readableForSettingsView(context: Context): String =
        context.getString(R.string.measurement_units_nihonshu_do_smv_short_name)

    override fun readableUnit(context: Context): String =
        context.getString(R.string.measurement_units_nihonshu_do_smv_short_name)
}
