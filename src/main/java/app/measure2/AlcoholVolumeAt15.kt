/*
 * Reports alcohol by volume with 15.0 as the reference argument. The calculation follows the same
 * path as AlcoholVolume, including the water-density check in DensityValidatedUnit. The
 * measurement view uses a two-part label: a percentage main text and an at15 qualifier. Settings
 * and readableUnit use one combined short name instead.
 */
package app.measure2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.Density.Alcohol.Ethanol
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class AlcoholVolumeAt15 : DensityValidatedUnit {

    override val unit: UnitEnum = UnitEnum.alcoholVolumeAt15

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
        // Below 0.7 the result is NaN. Otherwise the only difference from AlcoholVolume is the
        // fixed 15.0 third argument, and the result is scaled by 100.
        return if (raw < 0.7) Double.NaN else Ethanol.percentageVv(
            raw,
            temperature,
            15.0
        ) * 100
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        // The second part is a real qualifier string here, whereas AlcoholVolume passes null.
        return UnitLabel(
            context.getString(AppResources.string.percentage_v_v),
            context.getString(AppResources.string.at15)
        )
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(AppResources.string.measurement_units_abv_at_15_short_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_abv_at_15_short_name)
    }

}
