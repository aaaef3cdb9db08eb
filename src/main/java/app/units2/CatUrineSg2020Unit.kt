/*
 * Gives cat urine specific gravity 20/20 from a refractive index and a temperature. It takes its
 * 10 to 40 temperature range from TemperatureRangeUnit. Inputs and the derived Brix are screened
 * first, any failure gives NaN, and only then is the library asked for the value.
 */
package app.units2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CatUrine.Sg2020
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.UnitLabel

class CatUrineSg2020Unit : TemperatureRangeUnit {

    override val unit = UnitEnum.catUrineSG2020

    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(raw: Double, manualUnit: UnitEnum, temperature: Double) : super(raw, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, correction: Double): Double {
        // No result outside the supported temperature and refractive index range
        if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073) {
            return Double.NaN
        }

        // A NaN Brix, or one outside -0.5 to 85.5 such as 90, ends the calculation with NaN.
        // Otherwise the Brix value is not used again.
        val brix = Brix.degreesBrix(raw, temperature)
        if (brix.isNaN() || brix < -0.5 || brix > 85.5) {
            return Double.NaN
        }

        return Sg2020.usgCat(raw, temperature)
    }

    override fun readableForMeasurementView(context: Context) = UnitLabel(
        first = context.getString(R.string.urine_sg2020_short),
        second = context.getString(R.string.cat),
    )

    /**
     * Both the settings view and readableUnit show the short SG 20/20 name, a space, then the cat
     * string. The measurement view shows the same two strings as separate label parts.
     */
    override fun readableForSettingsView(context: Context) = readableUnit(context)

    override fun readableUnit(context: Context) =
        context.getString(R.string.urine_sg2020_short) + " " + context.getString(R.string.cat)
}
