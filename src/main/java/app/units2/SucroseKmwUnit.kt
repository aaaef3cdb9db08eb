/*
 * Converts a raw value and temperature into a sucrose KMW reading and provides its names.
 * calculateWithRawAndTemp relies solely on ColorConverter.isInMeasuringRange, with no fixed bounds
 * or Brix check, and gives NaN when that check fails; BaboByNdUnit runs the identical calculation
 * under another unit and other labels.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Sucrose.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.math.ColorConverter
import measurement3.RefractometerMeasurement

class SucroseKmwUnit : RefractometerMeasurement {

    constructor(raw: Double, temp: Double, deviceType: DeviceType) : super(raw, temp, deviceType)
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, temperatureCompensation: Double): Double {
        return if (ColorConverter.isInMeasuringRange(raw, temp)) {
            Concentration.degreesKmw(raw, temp)
        } else {
            Double.NaN
        }
    }

    override val unit: UnitEnum = UnitEnum.sucroseKMW
    constructor(raw: Double, manualUnit: UnitEnum, temp: Double) : super(raw, manualUnit, temp)

    override fun readableForMeasurementView(context: Context): UnitLabel =
        UnitLabel(context.getString(R.string.measurement_units_sucrose_kmw_short_name), null)
    /**
     * The settings view and readableUnit both show the short name.
     */
    override fun readableForSettingsView(context: Context): String = context.getString(R.string.measurement_units_sucrose_kmw_short_name)
    override fun readableUnit(context: Context): String = context.getString(R.string.measurement_units_sucrose_kmw_short_name)
}
