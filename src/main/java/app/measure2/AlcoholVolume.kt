/*
 * Turns a density reading into alcohol by volume for UnitEnum.alcoholVolume. It builds on
 * DensityValidatedUnit, which marks readings denser than water as invalid. Both constructors only
 * pass their arguments to the base class. calculateWithRawAndTemp does the conversion, and the
 * three readable methods return the same short ABV string.
 */
package app.measure2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.Density.Alcohol.Ethanol
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class AlcoholVolume : DensityValidatedUnit {

    override val unit: UnitEnum = UnitEnum.alcoholVolume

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
        // Readings below 0.7 give NaN. Otherwise the measured temperature is passed as both the
        // second and third argument, where AlcoholVolumeAt15 and AlcoholVolumeAt20 pass 15.0 and
        // 20.0 as the third. The library result is multiplied by 100 (0.12 becomes 12.0).
        return if (raw < 0.7) Double.NaN else Ethanol.percentageVv(
            raw,
            temperature,
            temperature
        ) * 100
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(AppResources.string.measurement_units_abv_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(AppResources.string.measurement_units_abv_short_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_abv_short_name)
    }

}
