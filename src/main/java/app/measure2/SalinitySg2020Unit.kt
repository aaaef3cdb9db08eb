/*
 * Expresses a density reading as a 20/20 specific gravity for salinity. It overrides the
 * temperature limits exposed by DensityMeter so that they span 5.0 to 30.0. Unlike the 15/15 and
 * 20/4 units, it has no per-instance expansion coefficient.
 */
package app.measure2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.UnitLabel
import measurement3.DensityMeter

class SalinitySg2020Unit : DensityMeter {

    override val unit: UnitEnum = UnitEnum.salinitySG2020ByDensity

    /**
     * Lower bound of the temperature range this unit reports through DensityMeter; the matching
     * upper bound is 30.0.
     */
    override val minTemperature: Double = 5.0

    override val maxTemperature: Double = 30.0

    constructor(rawDensity: Double, temperature: Double, deviceType: DeviceType) :
        super(rawDensity, temperature, deviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
        super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(rawDensity: Double, temperatureCelsius: Double, manualValue: Double): Double {
        return when {
            // Readings under 0.7 give NaN. Otherwise the same sgTempCompensated call used by the
            // 15/15 and 20/4 units runs with the fixed arguments 20.0, 20.0 and 0.00032.
            rawDensity < 0.7 -> Double.NaN
            else -> MethodsWrapper.Density.SpecificGravity.sgTempCompensated(
                rawDensity,
                temperatureCelsius,
                20.0,
                20.0,
                0.00032,
            )
        }
    }

    /**
     * The measurement view shows a two-part label, the SG short name plus a 20/20 qualifier. The
     * other two views use one combined name.
     */
    override fun readableForMeasurementView(context: Context): UnitLabel =
        UnitLabel(
            context.getString(R.string.measurement_units_sg_short_name),
            context.getString(R.string._20slash20),
        )

    override fun readableForSettingsView(context: Context): String =
        context.getString(R.string.measurement_units_sg_2020_short_name)

    override fun readableUnit(context: Context): String =
        context.getString(R.string.measurement_units_sg_2020_short_name)
}
