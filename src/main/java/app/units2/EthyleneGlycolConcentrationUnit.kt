/*
 * Gives ethylene glycol concentration in percent v/v from a refractive index and a temperature,
 * and supplies labels for the measurement and settings views. calculateWithRawAndTemp rejects
 * out-of-range temperature and index values, then rejects a NaN or out-of-range Brix. Only then
 * does it call the library, and any rejection gives NaN.
 */
package app.units2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.EthyleneGlycol.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.UnitLabel
import measurement3.RefractometerMeasurement

class EthyleneGlycolConcentrationUnit : RefractometerMeasurement {

    override val unit = UnitEnum.concentrationEthyleneGlycol

    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(raw: Double, manualUnit: UnitEnum, temperature: Double) : super(raw, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, correction: Double): Double {
        // No result outside the supported temperature and refractive index range
        if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073) {
            return Double.NaN
        }

        // Brix is computed only to screen the reading; the v/v percentage is taken from raw and
        // temperature directly. A temperature of 5, for example, returns NaN before Brix is
        // computed at all.
        val brix = Brix.degreesBrix(raw, temperature)
        if (brix.isNaN() || brix < -0.5 || brix > 85.5) {
            return Double.NaN
        }

        return Concentration.percentageVV(raw, temperature)
    }

    /**
     * The first part is the percent v/v label and the second is the ethylene glycol shortcut. The
     * settings view uses the full name.
     */
    override fun readableForMeasurementView(context: Context) = UnitLabel(
        first = context.getString(R.string.percentage_v_v),
        second = context.getString(R.string.measurement_units_concentration_ethylene_glycol_bubble_shortcut),
    )

    override fun readableForSettingsView(context: Context) =
        context.getString(R.string.measurement_units_concentration_ethylene_glycol_full_name)

    override fun readableUnit(context: Context) =
        context.getString(R.string.measurement_units_concentration_ethylene_glycol_short_name)
}
