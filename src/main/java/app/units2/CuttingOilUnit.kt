/*
 * Reports a cutting-oil value by scaling the Brix of a reading with a factor fixed when the object
 * is built. Each constructor stores that factor after calling the superclass.
 * calculateWithRawAndTemp applies the same reading, temperature and Brix window checks as the corn
 * syrup units before calling Brix.brixFactor, so out-of-range input gives Double.NaN.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class CuttingOilUnit : RefractometerMeasurement {

    override val unit: UnitEnum = UnitEnum.cuttingOil
    /**
     * Assigned once by either constructor and never changed afterwards. Two units built with
     * different factors give different results for the same reading and temperature.
     */
    val coefficient: Double

    override fun calculateWithRawAndTemp(rawData: Double, temperature: Double, coefficient: Double): Double {
        // Inclusive limits: temperature 10 to 100 and reading 1.3157 to 1.5073. Outside them NaN
        // is returned before any Brix work.
        if (temperature < 10 || temperature > 100 || rawData < 1.3157 || rawData > 1.5073) return Double.NaN
        val brix = Brix.degreesBrix(rawData, temperature)
        return if (!brix.isNaN() && (brix >= -0.5 && brix <= 85.5)) {
            // The stored factor is used, not the passed coefficient
            Brix.brixFactor(rawData, temperature, this.coefficient)
        } else {
            Double.NaN
        }
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        // No second label part is passed, so the measurement view shows only the short name.
        return UnitLabel(context.getString(AppResources.string.measurement_units_cutting_oil_short_name), null)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(AppResources.string.measurement_units_cutting_oil_short_name)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(AppResources.string.measurement_units_cutting_oil_short_name)
    }

    constructor(rawData: Double, temperature: Double, deviceType: DeviceType, coefficient: Double) : super(rawData, temperature, deviceType) {
        this.coefficient = coefficient
    }

    constructor(rawData: Double, manualUnit: UnitEnum, temperature: Double, coefficient: Double) : super(rawData, manualUnit, temperature) {
        this.coefficient = coefficient
    }
}
