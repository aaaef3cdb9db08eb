/*
 * Computes a large mammal urine SG2020 value from a refractometer reading and temperature, and
 * formats the unit's labels. The class extends TemperatureRangeUnit. Inputs are screened against
 * fixed inclusive temperature, refractive index and Brix limits, giving NaN on failure; accepted
 * inputs go to Sg2020.usgLm. The labels combine the SG2020 short string with the large mammal
 * short string.
 */
package app.units2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.LargeMammalUrine.Sg2020
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class LargeMammalUrineMeasurement : TemperatureRangeUnit {

    /**
     * Device constructor; all three arguments pass unchanged to TemperatureRangeUnit.
     */
    constructor(
        rawMeasurement: Double,
        temperature: Double,
        deviceType: DeviceType
    ) : super(rawMeasurement, temperature, deviceType)

    /**
     * Manual-entry constructor; the value, UnitEnum and temperature pass unchanged to the base
     * class.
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
        // Tests run in order and stop at the first true one, so the Brix value is computed only
        // for in-range temp and raw. For example, temp 50 with raw 1.40 reaches the Brix gate, and
        // a Brix outside -0.5..85.5 then returns NaN instead of a specific gravity.
        return when {
            // outside the supported temperature, refractive index or Brix range
            temp < 10.0 || temp > 100.0 ||
                    rawMeasurement < 1.3157 || rawMeasurement > 1.5073 ||
                    Brix.degreesBrix(rawMeasurement, temp)
                        .let { it.isNaN() || it < -0.5 || it > 85.5 } -> {
                Double.NaN
            }

            else -> {
                Sg2020.usgLm(rawMeasurement, temp)
            }
        }
    }

    override val unit: UnitEnum = UnitEnum.largeMammalUrineSG2020

    override fun readableUnit(context: Context): String {
        // Joins the two labels with a single space; readableForSettingsView returns this same
        // string, and readableForMeasurementView gives the parts separately.
        return context.getString(R.string.urine_sg2020_short) + " " + context.getString(
            R.string.large_mammal_short
        )
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String> {
        return Pair(
            context.getString(R.string.urine_sg2020_short),
            context.getString(R.string.large_mammal_short)
        )
    }

    override fun readableForSettingsView(context: Context): String {
        return readableUnit(context)
    }
}
