/*
 * Computes a reading in the baboByND unit from a raw value and a temperature, and supplies its
 * display names from string resources. The value comes from the same Sucrose
 * Concentration.degreesKmw formula that SucroseKmwUnit uses, so the two units always give equal
 * numbers for equal input.
 */
package app.units2

import android.content.Context
import app.math.ColorConverter
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Sucrose.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class BaboByNdUnit : RefractometerMeasurement {

    constructor(raw: Double, temp: Double, deviceType: DeviceType) : super(raw, temp, deviceType)
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, temperatureCompensation: Double): Double {
        // Inputs that ColorConverter.isInMeasuringRange rejects give NaN instead of a number;
        // there is no separate Brix limit here.
        return if (ColorConverter.isInMeasuringRange(raw, temp)) {
            Concentration.degreesKmw(raw, temp)
        } else Double.NaN
    }

    override val unit: UnitEnum = UnitEnum.baboByND
    constructor(raw: Double, manualUnit: UnitEnum, temp: Double) : super(raw, manualUnit, temp)

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(R.string.measurement_units_babo_short_name), null)
    }
    override fun readableForSettingsView(context: Context): String = context.getString(R.string.measurement_units_babo_full_name)
    override fun readableUnit(context: Context): String = context.getString(R.string.measurement_units_babo_short_name)
}
