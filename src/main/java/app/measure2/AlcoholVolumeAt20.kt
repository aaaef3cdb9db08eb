/*
 * Reports alcohol by volume with 20.0 as the reference argument, under the unit value
 * alcoholVolumeDma. It shares the water-density validation from DensityValidatedUnit. The
 * measurement view pairs a percentage main text with an at20 qualifier. Settings and readableUnit
 * return one combined short name.
 */
package app.measure2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.Density.Alcohol.Ethanol
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class AlcoholVolumeAt20 : DensityValidatedUnit {

    override val unit: UnitEnum = UnitEnum.alcoholVolumeDma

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
        // Below 0.7 the result is NaN. Otherwise the reading and temperature go to
        // Ethanol.percentageVv with 20.0 fixed as the third argument, and the result is scaled by
        // 100 (0.4 becomes 40.0).
        return if (raw < 0.7) Double.NaN else Ethanol.percentageVv(
            raw,
            temperature,
            20.0
        ) * 100
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        // Two-part label, like AlcoholVolumeAt15, so the measurement view can show the qualifier
        // separately from the main unit text.
        return UnitLabel(
            context.getString(AppResources.string.percentage_v_v),
            context.getString(AppResources.string.at20)
        )
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(AppResources.string.measurement_units_abv_at_20_short_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_abv_at_20_short_name)
    }

}
