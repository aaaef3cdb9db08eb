/*
 * Expresses a density reading as US proof. It hands both constructors' inputs to the DensityMeter
 * base and supplies only the formula and the labels.
 */
package app.measure2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.UnitLabel
import measurement3.DensityMeter

class ProofUsUnit : DensityMeter {

    override val unit: UnitEnum = UnitEnum.proofUS

    constructor(rawDensity: Double, temperature: Double, deviceType: DeviceType) :
        super(rawDensity, temperature, deviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
        super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(rawDensity: Double, temperatureCelsius: Double, manualValue: Double): Double {
        return when {
            // Readings under 0.7 give NaN. Otherwise Alcohol.Proof.us computes the value from
            // density and Celsius temperature.
            rawDensity < 0.7 -> Double.NaN
            else -> MethodsWrapper.Density.Alcohol.Proof.us(rawDensity, temperatureCelsius)
        }
    }

    /**
     * The measurement view shows a two-part label, the degrees-proof text plus a US qualifier. The
     * settings and plain labels use one combined short name.
     */
    override fun readableForMeasurementView(context: Context): UnitLabel =
        UnitLabel(
            context.getString(R.string.degrees_proof),
            context.getString(R.string.us),
        )

    override fun readableForSettingsView(context: Context): String =
        context.getString(R.string.measurement_units_proof_us_short_name)

    override fun readableUnit(context: Context): String =
        context.getString(R.string.measurement_units_proof_us_short_name)
}
