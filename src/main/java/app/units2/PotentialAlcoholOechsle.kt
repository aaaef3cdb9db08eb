/*
 * Turns a refractometer reading into potential alcohol in percent by volume, using the library's
 * Oechsle-based sucrose alcohol formula. Like the Brix-factor unit, it first derives degrees Brix
 * and accepts the reading only when that value lies in the inclusive 0.0 to 50.4 range. It needs
 * no extra constructor parameter, and all of its labels read as percent by volume.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Sucrose.Alcohol
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement
import ranges.validRangeInclusive
import refractometry.isValidReading

class PotentialAlcoholOechsle : RefractometerMeasurement {

    override val unit: UnitEnum = UnitEnum.potentialAlcoholOechsle

    constructor(
        rawValue: Double,
        temperature: Double,
        deviceType: DeviceType
    ) : super(
        rawValue, temperature, deviceType
    )

    constructor(
        rawValue: Double,
        manualUnit: UnitEnum,
        temperature: Double
    ) : super(
        rawValue, manualUnit, temperature
    )

    override fun calculateWithRawAndTemp(
        rawValue: Double,
        temperatureCelsius: Double,
        forceCorrectionDivisor: Double
    ): Double {
        // The range check applies to the intermediate Brix value, so a reading whose Brix is
        // outside 0.0–50.4 gives NaN even if the alcohol formula could still be evaluated.
        val validAlcoholRange = validRangeInclusive(0.0, 50.4)
        val potentialAlcoholBrix = if (isValidReading(rawValue, temperatureCelsius)) {
            Brix.degreesBrix(rawValue, temperatureCelsius)
        } else {
            Double.NaN
        }
        return if (validAlcoholRange.isIncluded(potentialAlcoholBrix)) {
            val isValidInput = isValidReading(rawValue, temperatureCelsius)
            return if (isValidInput) {
                // Receives the raw reading and temperature directly rather than the Brix value
                // computed above.
                Alcohol.potentialAlcoholOechsleGer(rawValue, temperatureCelsius)
            } else {
                Double.NaN
            }
        } else {
            Double.NaN
        }
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(R.string.percentage_v_v), null)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.percentage_v_v)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.percentage_v_v)
    }

}
