/*
 * Reports corn syrup AC 42 concentration in percent w/w from a refractive index and a temperature,
 * and is built on DeviceMeasureBase. The calculation returns NaN unless the temperature, the
 * refractive index and the derived Brix all fall in their ranges. Only then is the AC 42 library
 * formula applied.
 */
package app.units2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CornSyrup.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.UnitLabel

class CornSyrupAc42Unit : DeviceMeasureBase {

    override val unit = UnitEnum.cornSyrupAC42

    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(raw: Double, manualUnit: UnitEnum, temperature: Double) : super(raw, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, correction: Double): Double {
        // No result outside the supported temperature and refractive index range
        if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073) {
            return Double.NaN
        }

        // Brix serves only as a gate here; for example, a value of 86 stops the calculation even
        // when raw is within 1.3157 to 1.5073.
        val brix = Brix.degreesBrix(raw, temperature)
        if (brix.isNaN() || brix < -0.5 || brix > 85.5) {
            return Double.NaN
        }

        return Concentration.ac42DePercentageWW(raw, temperature)
    }

    /**
     * The percent w/w label comes first, with the AC 42 shortcut as the second part.
     */
    override fun readableForMeasurementView(context: Context) = UnitLabel(
        first = context.getString(R.string.percentage_w_w),
        second = context.getString(R.string.measurement_units_csac_42_bubble),
    )

    /**
     * The settings view shows the same short name as readableUnit.
     */
    override fun readableForSettingsView(context: Context) = readableUnit(context)

    override fun readableUnit(context: Context) =
        context.getString(R.string.measurement_units_csac_42_short_name)
}
