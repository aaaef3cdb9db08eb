/*
 * Converts a refractometer reading into a dog urine specific gravity on the SG2020 scale, and
 * builds its labels. Unlike the corn syrup units it extends TemperatureRangeUnit. The calculation
 * requires a reading from 1.3157 to 1.5073, a temperature from 10 to 100 and a Brix from -0.5 to
 * 85.5 before calling Sg2020.usgDog, and otherwise it returns Double.NaN.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.DogUrine.Sg2020
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class DogUrineSg2020Unit : TemperatureRangeUnit {

    override val unit: UnitEnum = UnitEnum.dogUrineSG2020

    override fun calculateWithRawAndTemp(rawData: Double, temperature: Double, coefficient: Double): Double {
        if (temperature < 10 || temperature > 100 || rawData < 1.3157 || rawData > 1.5073) return Double.NaN
        val brix = Brix.degreesBrix(rawData, temperature)
        // The Brix value is only checked; a NaN Brix or one such as 90 makes the result NaN. The
        // coefficient argument is never used.
        return if (!brix.isNaN() && (brix >= -0.5 && brix <= 85.5)) {
            Sg2020.usgDog(rawData, temperature)
        } else {
            Double.NaN
        }
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(AppResources.string.urine_sg2020_short), context.getString(AppResources.string.dog))
    }

    override fun readableForSettingsView(context: Context): String {
        return readableUnit(context)
    }

    override fun readableUnit(context: Context): String {
        // Joins the two strings that the measurement view keeps apart with one space, so settings
        // and unit text carry both in a single string.
        return context.getString(AppResources.string.urine_sg2020_short) + " " + context.getString(AppResources.string.dog)
    }

    constructor(rawData: Double, temperature: Double, deviceType: DeviceType) : super(rawData, temperature, deviceType)

    constructor(rawData: Double, manualUnit: UnitEnum, temperature: Double) : super(rawData, manualUnit, temperature)
}
