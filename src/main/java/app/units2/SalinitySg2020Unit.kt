/*
 * Turns a raw value and temperature into a reading in the salinitySg2020 unit and provides its
 * labels. The calculation starts from NaN, keeps it when ColorConverter.isInMeasuringRange rejects
 * the input, and otherwise uses Salinity.pSU only to decide whether Salinity.sG2020 is called.
 */
package app.units2

import android.content.Context
import app.math.ColorConverter
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Salinity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.UnitLabel
import measurement3.RefractometerMeasurement

class SalinitySg2020Unit : RefractometerMeasurement {

    constructor(raw: Double, temp: Double, deviceType: DeviceType) : super(raw, temp, deviceType)
    /**
     * Replaces the base temperature limits with 10 and 40 for this unit.
     */
    override val minTemperature: Double = 10.0
    override val maxTemperature: Double = 40.0
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, temperatureCompensation: Double): Double {
        var salinity = Double.NaN
        if (ColorConverter.isInMeasuringRange(raw, temp)) {
            val psu = if (ColorConverter.isInMeasuringRange(raw, temp)) {
                Salinity.pSU(raw, temp)
            } else {
                Double.NaN
            }
            // A slightly negative salinity reads as 1.0; below -2 the result stays invalid
            salinity = if (psu < 0) {
                if (psu < -2) {
                    Double.NaN
                } else {
                    1.0
                }
            } else {
                Salinity.sG2020(raw, temp)
            }
        }
        return salinity;
    }

    override val unit: UnitEnum = UnitEnum.salinitySg2020
    constructor(raw: Double, manualUnit: UnitEnum, temp: Double) : super(raw, manualUnit, temp)

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(R.string.measurement_units_sg_short_name), context.getString(
            R.string._20slash20))
    }
    override fun readableForSettingsView(context: Context): String = context.getString(R.string.measurement_units_sg_2020_short_name)
    override fun readableUnit(context: Context): String = context.getString(R.string.measurement_units_sg_2020_short_name)
}
