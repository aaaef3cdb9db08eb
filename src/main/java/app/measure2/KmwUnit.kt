/*
 * Expresses a density reading in KMW degrees and converts manually entered values from other units
 * into KMW. Raw readings go through calculateWithRawAndTemp. Manual entries go through convert,
 * which reads the manualValue and manualUnit kept by the base from the manual constructor.
 */
package app.measure2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.ToolWineMultiConversionInputItem
import app.ui.UnitLabel
import measurement3.DensityMeter

class KmwUnit : DensityMeter {

    override val unit: UnitEnum = UnitEnum.kmw

    /**
     * True here, which marks KMW as usable for fermentation, like Oechsle and Plato.
     */
    override val supportsFermentation: Boolean = true

    constructor(rawDensity: Double, temperature: Double, deviceType: DeviceType) :
        super(rawDensity, temperature, deviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
        super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(rawDensity: Double, temperatureCelsius: Double, manualValue: Double): Double {
        return when {
            // Readings under 0.7 give NaN; otherwise density and Celsius temperature go to
            // Kmw.degreesKmw.
            rawDensity < 0.7 -> Double.NaN
            else -> MethodsWrapper.Density.Kmw.degreesKmw(rawDensity, temperatureCelsius)
        }
    }

    override fun convert(): Double {
        // There are three ways to get NaN: a null manualValue, a null manualUnit (the elvis
        // returns from convert itself), or a null result from convertValue for a source unit it
        // cannot map to KMW.
        return when {
            manualValue == null -> Double.NaN
            else -> ToolWineMultiConversionInputItem.convertValue(
                manualValue!!,
                manualUnit ?: return Double.NaN,
                UnitEnum.kmw,
            ) ?: Double.NaN
        }
    }

    override fun readableForMeasurementView(context: Context): UnitLabel =
        UnitLabel(context.getString(R.string.measurement_units_kmw_short_name), null)

    override fun readableForSettingsView(context: Context): String =
        context.getString(R.string.measurement_units_kmw_short_name)

    override fun readableUnit(context: Context): String =
        context.getString(R.string.measurement_units_kmw_short_name)
}
