/*
 * Expresses a density reading in Plato and converts manual Brix or specific gravity entries into
 * it. Unlike its sibling units, it reports -99.0 instead of NaN for a raw density under 0.7. It is
 * marked as fermentation-capable and labels its fermented value as percent w/w.
 */
package app.measure2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.UnitLabel
import measurement3.DensityMeter

class PlatoUnit : DensityMeter {

    override val unit: UnitEnum = UnitEnum.plato

    override val supportsFermentation: Boolean = true

    constructor(rawDensity: Double, temperature: Double, deviceType: DeviceType) :
        super(rawDensity, temperature, deviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
        super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(rawDensity: Double, temperatureCelsius: Double, manualValue: Double): Double {
        return when {
            // The sentinel -99.0 marks readings under 0.7. Anything else is computed by
            // Brix.degreesBrix from density and Celsius temperature.
            rawDensity < 0.7 -> -99.0
            else -> MethodsWrapper.Density.Brix.degreesBrix(rawDensity, temperatureCelsius)
        }
    }

    override fun convert(): Double {
        // Starts as NaN, so a null input and an unhandled unit both come back as NaN.
        var convertedValue = Double.NaN

        when {
            manualValue == null || manualUnit == null -> return convertedValue
        }

        when (manualUnit!!) {
            UnitEnum.brix -> {
                // Brix is taken over unchanged; for example, 12.0 Brix returns 12.0.
                convertedValue = manualValue!!
            }

            // All three specific gravity variants share one conversion, so the temperature basis
            // of the entered gravity makes no difference here.
            UnitEnum.specificGravityBeerCoefficient,
            UnitEnum.specificGravityCurrentTemperature,
            UnitEnum.specificGravity2020Wine,
                -> {
                convertedValue = MethodsWrapper.Helpers.Generic.SpecificGravity.specificGravityToPlato(manualValue!!)
            }

            else -> {}
        }

        return convertedValue
    }

    override fun fermentedUnit(context: Context): String =
        context.getString(R.string.percentage_w_w)

    override fun readableForMeasurementView(context: Context): UnitLabel =
        UnitLabel(context.getString(R.string.measurement_units_plato_short_name), null)

    /**
     * Only the settings view uses the full Plato name; the other labels use the short one.
     */
    override fun readableForSettingsView(context: Context): String =
        context.getString(R.string.measurement_units_plato_full_name)

    override fun readableUnit(context: Context): String =
        context.getString(R.string.measurement_units_plato_short_name)
}
