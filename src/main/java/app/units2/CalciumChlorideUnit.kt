/*
 * Reports calcium chloride concentration in percent w/w from a refractive index and a temperature,
 * and supplies its labels. calculateWithRawAndTemp checks the inputs first and the derived Brix
 * second. Only a reading that passes both reaches the library concentration call, and any
 * rejection gives NaN.
 */
package app.units2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CalciumChloride.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.UnitLabel
import measurement3.RefractometerMeasurement

class CalciumChlorideUnit : RefractometerMeasurement {

    override val unit = UnitEnum.calciumChloridePercentageWw
    override val minTemperature
        get() = 10.0

    override val maxTemperature
        get() = 40.0

    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(raw: Double, manualUnit: UnitEnum, temperature: Double) : super(raw, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, correction: Double): Double {
        // No result outside the supported temperature and refractive index range
        if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073) {
            return Double.NaN
        }

        // Brix is computed only to screen the reading and is then discarded; the concentration
        // comes from raw and temperature directly. A reading of 1.3100, for example, fails the
        // first check and never reaches either library call.
        val brix = Brix.degreesBrix(raw, temperature)
        if (brix.isNaN() || brix < -0.5 || brix > 85.5) {
            return Double.NaN
        }

        return Concentration.percentageWW(raw, temperature)
    }

    /**
     * The first part is the percent w/w label and the second is the calcium chloride shortcut. The
     * settings view uses the full name instead.
     */
    override fun readableForMeasurementView(context: Context) = UnitLabel(
        first = context.getString(R.string.percentage_w_w),
        second = context.getString(R.string.measurement_units_calcium_chloride_bubble_shortcut),
    )

    override fun readableForSettingsView(context: Context) =
        context.getString(R.string.measurement_units_calcium_chloride_full_name)

    override fun readableUnit(context: Context) =
        context.getString(R.string.measurement_units_calcium_chloride_short_name)
}
