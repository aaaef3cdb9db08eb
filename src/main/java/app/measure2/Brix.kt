/*
 * Gives degrees Brix from a density reading, or from a manual value in another unit via convert.
 * Its convert adds a plato fallback when the conversion tool has no answer. Whether fermentation
 * is supported depends on an app-wide flag read at call time. It extends DensityMeter directly,
 * with no water-density check.
 */
package app.measure2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.ToolWineMultiConversionInputItem
import measurement3.DensityMeter

class Brix: DensityMeter {

    override val unit: UnitEnum = UnitEnum.brix

    /**
     * A getter, so every read returns the current JalreZoApp.isWineMeister. This differs from Babo
     * and Baume, where the value is fixed at construction.
     */
    override val supportsFermentation: Boolean
        get() = JalreZoApp.isWineMeister

    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) : super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, temperatureCorrection: Double): Double {
        // Readings below 0.7 return -99.0 rather than NaN. Otherwise the reading and temperature
        // go to the library's Brix formula.
        return if (raw < 0.7) -99.0 else MethodsWrapper.Density.Brix.degreesBrix(raw, temperature)
    }

    /**
     * Returns NaN if manualValue or manualUnit is null. The conversion tool is tried first. Only
     * if it returns null does the fallback apply: a plato value is taken as the same number in
     * brix (12.0 plato gives 12.0), and any other unit gives NaN.
     */
    override fun convert(): Double {
        val parsedValue = manualValue ?: return Double.NaN
        val unit = manualUnit ?: return Double.NaN
        val converted = ToolWineMultiConversionInputItem.convertValue(parsedValue, unit, UnitEnum.brix)
        if (converted != null) return converted
        return when (unit) {
            UnitEnum.plato -> parsedValue
            else -> Double.NaN
        }
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(AppResources.string.measurement_units_brix_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(AppResources.string.measurement_units_brix_short_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_brix_short_name)
    }

}
