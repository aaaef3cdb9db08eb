/*
 * Derives alcohol by weight from a density reading, with the water-density check from
 * DensityValidatedUnit. It differs from the volume units in two ways: it scales the reading by
 * 1000 before the library call, and it returns -99.0 rather than NaN for readings below 0.7.
 */
package app.measure2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.Density.Alcohol.Ethanol
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class AlcoholWeight : DensityValidatedUnit {

    override val unit: UnitEnum = UnitEnum.alcoholWeight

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

        // A reading below 0.7 returns -99.0, not NaN as in the volume units. Otherwise raw is
        // multiplied by 1000 (0.985 becomes 985.0) and passed with the temperature to
        // Ethanol.percentageWw. That result is then multiplied by 100.
        return if (raw < 0.7) -99.0 else Ethanol.percentageWw(
            raw * 1000,
            temperature
        ) * 100
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(AppResources.string.measurement_units_abw_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(AppResources.string.measurement_units_abw_short_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_abw_short_name)
    }

}
