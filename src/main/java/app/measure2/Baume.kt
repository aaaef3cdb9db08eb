/*
 * Computes degrees Baume from a density reading, or converts a manual value from another unit to
 * Baume. Unlike the other units in this package, it needs an extra referenceFactor, which both
 * constructors require and which feeds the formula. It extends DensityMeter directly, so there is
 * no water-density check. Fermentation support is a fixed true.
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

class Baume : DensityMeter {

    /**
     * Set once by whichever constructor runs and never changed. It is passed unchanged as the
     * third argument of degreesBaume, so two objects with different factors give different results
     * for the same reading.
     */
    val referenceFactor: Double

    override val unit: UnitEnum = UnitEnum.baume

    override val supportsFermentation: Boolean = true

    constructor(
        raw: Double,
        temperature: Double,
        deviceType: DeviceType,
        referenceFactor: Double
    ) : super(raw, temperature, deviceType) {
        this.referenceFactor = referenceFactor
    }

    constructor(
        manualValue: Double,
        manualUnit: UnitEnum,
        temperature: Double,
        referenceFactor: Double
    ) : super(manualValue, manualUnit, temperature) {
        this.referenceFactor = referenceFactor
    }

    override fun calculateWithRawAndTemp(
        raw: Double,
        temperature: Double,
        temperatureCorrection: Double
    ): Double {
        // Readings below 0.7 yield NaN. Otherwise the reading, temperature and stored
        // referenceFactor go to the library formula. The temperatureCorrection parameter is not
        // passed on.
        return if (raw < 0.7) Double.NaN else MethodsWrapper.Density.Baume.degreesBaume(
            raw,
            temperature,
            referenceFactor
        )
    }

    /**
     * Returns NaN when manualValue or manualUnit is null, or when the conversion tool returns null
     * for that unit pair. Otherwise it returns the tool's value in Baume.
     */
    override fun convert(): Double {
        val parsedValue = manualValue ?: return Double.NaN
        val unit = manualUnit ?: return Double.NaN
        val converted =
            ToolWineMultiConversionInputItem.convertValue(parsedValue, unit, UnitEnum.baume)
        return converted ?: Double.NaN
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(
            context.getString(AppResources.string.measurement_units_baume_short_name),
            null
        )
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(AppResources.string.measurement_units_baume_short_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_baume_short_name)
    }

}
