/*
 * Converts a refractometer reading and temperature into an invert sugar concentration and provides
 * the unit's labels, building on RefractometerMeasurement. The method makes two different library
 * calls: Brix.degreesBrix serves only as a range gate, and the returned number comes from the
 * invert sugar Concentration.degreesBrix. Out-of-range input returns NaN, and the labels come from
 * string resources.
 */
package app.units2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Invertsugar.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class InvertSugarMeasurement : RefractometerMeasurement {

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
        // The inclusive limits are temp 10.0–100.0, raw 1.3157–1.5073 and gate Brix -0.5–85.5. For
        // example, raw 1.51 returns NaN before the Brix gate runs. A NaN temp or raw value is not
        // caught by the bound tests, since NaN comparisons are false, and so reaches the Brix
        // gate.
        return when {
            // outside the supported temperature, refractive index or Brix range
            temp < 10.0 || temp > 100.0 ||
                    rawMeasurement < 1.3157 || rawMeasurement > 1.5073 ||
                    Brix.degreesBrix(rawMeasurement, temp)
                        .let { it.isNaN() || it < -0.5 || it > 85.5 } -> {
                Double.NaN
            }

            else -> {
                // This Concentration is the invert sugar one imported above, not the Brix object
                // used in the gate.
                Concentration.degreesBrix(rawMeasurement, temp)
            }
        }
    }

    override val unit: UnitEnum = UnitEnum.invertSugarConcentration

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_invert_sugar_concentration_short_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String> {
        return Pair(
            context.getString(R.string.percentage_w_w),
            context.getString(R.string.measurement_units_invert_sugar_concentration_bubble_shortcut)
        )
    }

    override fun readableForSettingsView(context: Context): String {
        // Reads the same resource as readableUnit directly, so the settings text and the short
        // name match.
        return context.getString(R.string.measurement_units_invert_sugar_concentration_short_name)
    }
}
