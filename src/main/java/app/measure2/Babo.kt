/*
 * Gives degrees Babo from two sources. Sensor readings go through calculateWithRawAndTemp;
 * manually entered values in another unit go through convert, which delegates to the wine
 * multi-conversion tool. The class extends DensityMeter directly, so DensityValidatedUnit's
 * water-density check does not apply. It reports fermentation support as a fixed true.
 */
package app.measure2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.ToolWineMultiConversionInputItem
import measurement3.DensityMeter

class Babo : DensityMeter {

    override val unit: UnitEnum = UnitEnum.babo

    override val supportsFermentation: Boolean = true

    constructor(
        raw: Double,
        temperature: Double,
        deviceType: DeviceType,
    ) : super(raw, temperature, deviceType)

    constructor(
        manualValue: Double,
        manualUnit: UnitEnum,
        temperature: Double
    ) : super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(
        raw: Double,
        temperature: Double,
        temperatureCorrection: Double
    ): Double {
        // Readings below 0.7 yield NaN. Otherwise the reading and temperature go straight to the
        // library's Babo formula, with no extra scaling.
        return if (raw < 0.7) Double.NaN else MethodsWrapper.Density.Babo.degreesBabo(
            raw,
            temperature
        )
    }

    /**
     * Both manualValue and manualUnit must be set; if either is null, the result is NaN. The same
     * happens when convertValue returns null because it has no mapping from that unit to babo.
     */
    override fun convert(): Double {
        val parsedValue = manualValue ?: return Double.NaN
        val unit = manualUnit ?: return Double.NaN
        val converted =
            ToolWineMultiConversionInputItem.convertValue(parsedValue, unit, UnitEnum.babo)
        return converted ?: Double.NaN
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(AppResources.string.measurement_units_babo_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(AppResources.string.measurement_units_babo_short_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_babo_short_name)
    }

}
