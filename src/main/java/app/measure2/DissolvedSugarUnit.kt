/*
 * Expresses a density reading as dissolved sugar in grams per liter. It supplies only the formula
 * and the labels, and both constructors hand their inputs unchanged to the DensityMeter base.
 */
package app.measure2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.UnitLabel
import measurement3.DensityMeter

class DissolvedSugarUnit : DensityMeter {

    override val unit: UnitEnum = UnitEnum.dissolvedSugar

    constructor(rawDensity: Double, temperature: Double, deviceType: DeviceType) :
        super(rawDensity, temperature, deviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
        super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(rawDensity: Double, temperatureCelsius: Double, manualValue: Double): Double {
        return when {
            // A raw density under 0.7 gives NaN without calling the library. Any other density
            // goes, with the Celsius temperature, to SugarConcentration.gpl.
            rawDensity < 0.7 -> Double.NaN
            else -> MethodsWrapper.Density.SugarConcentration.gpl(rawDensity, temperatureCelsius)
        }
    }

    /**
     * All three label methods resolve the same short grams-per-liter string, and the measurement
     * label has no second part.
     */
    override fun readableForMeasurementView(context: Context): UnitLabel =
        UnitLabel(context.getString(R.string.grams_per_liter_short), null)

    override fun readableForSettingsView(context: Context): String =
        context.getString(R.string.grams_per_liter_short)

    override fun readableUnit(context: Context): String =
        context.getString(R.string.grams_per_liter_short)
}
