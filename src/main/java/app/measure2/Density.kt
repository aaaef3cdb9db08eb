/*
 * Reports the reading itself as density, with no temperature-based formula and no 0.7 cutoff in
 * the calculation. It extends DensityMeter directly, so readings denser than water are not
 * rejected here. It overrides neither convert nor supportsFermentation.
 */
package app.measure2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.DensityMeter

class Density : DensityMeter {

    /**
     * Fixed bounds of 1.2 and 0.7 held on each instance. The lower one equals the cutoff the other
     * units test before computing.
     */
    val upperLimit = 1.2
    val lowerLimit = 0.7

    override val unit: UnitEnum = UnitEnum.density

    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) : super(manualValue, manualUnit, temperature)


    /**
     * Returns raw unchanged and ignores temperature and temperatureCorrection: 1.045 at any
     * temperature stays 1.045.
     */
    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, temperatureCorrection: Double): Double {
        return raw
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(AppResources.string.measurement_units_density_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(AppResources.string.measurement_units_density_short_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_density_short_name)
    }

}
