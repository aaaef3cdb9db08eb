/*
 * Converts a refractometer reading and temperature into degrees Oechsle through the sucrose
 * Concentration.degreesOechsleGer, and supplies the unit's labels. It extends
 * RefractometerMeasurement. Inputs outside fixed temperature, refractive index or Brix limits
 * return NaN first. The labels mix two resources: the measurement view uses the generic Oechsle
 * short name, while readableUnit and settings use the GER short name.
 */
package app.units2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Sucrose.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class OechsleMeasurement : RefractometerMeasurement {

    /**
     * Device reading constructor; the raw value, temperature and DeviceType are forwarded
     * unchanged.
     */
    constructor(
        rawMeasurement: Double,
        temperature: Double,
        deviceType: DeviceType
    ) : super(rawMeasurement, temperature, deviceType)

    /**
     * Manual value constructor; the value, UnitEnum and temperature are forwarded unchanged.
     */
    constructor(
        value: Double,
        manualUnit: UnitEnum,
        temperature: Double
    ) : super(value, manualUnit, temperature)

    override fun calculateWithRawAndTemp(
        rawMeasurement: Double,
        temp: Double,
        userHumidity: Double
    ): Double {
        // Every bound is inclusive, and || short-circuits, so Brix.degreesBrix is evaluated only
        // after temp and raw pass. For example, temp 10.0 with raw 1.3157 reaches the Brix gate,
        // while temp 9.99 returns NaN at once. A NaN Brix value also returns NaN.
        return when {
            // outside the supported temperature, refractive index or Brix range
            temp < 10.0 || temp > 100.0 ||
                    rawMeasurement < 1.3157 || rawMeasurement > 1.5073 ||
                    Brix.degreesBrix(rawMeasurement, temp)
                        .let { it.isNaN() || it < -0.5 || it > 85.5 } -> {
                Double.NaN
            }

            else -> {
                Concentration.degreesOechsleGer(rawMeasurement, temp)
            }
        }
    }

    override val unit: UnitEnum = UnitEnum.oechsleGER

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_oechsle_ger_short_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String> {
        // The first string is the generic Oechsle short name, not the GER name that readableUnit
        // returns.
        return Pair(
            context.getString(R.string.measurement_units_oechsle_short_name),
            context.getString(R.string.measurement_units_oechsle_ger_bubble_shortcut)
        )
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_oechsle_ger_short_name)
    }
}
