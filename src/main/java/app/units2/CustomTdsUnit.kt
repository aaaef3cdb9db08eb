/*
 * Computes a TDS reading whose scale depends on a caller-supplied factor, and labels it as the
 * custom TDS unit. Both constructors take the factor and store it in brixFactor, which
 * calculateWithRawAndTemp passes with raw and temp to Brix.brixFactor.
 */
package app.units2

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.RefractometerMeasurement

class CustomTdsUnit : RefractometerMeasurement {
    /**
     * Set in each constructor body only after super(...) returns, so any read during the base
     * constructor sees 0.0.
     */
    val brixFactor: Double
    /**
     * Set to true here, as in TdsUnit, overriding the value the base class declares.
     */
    override val averageMeasurementsInContinuousHighResMode: Boolean = true
    constructor(raw: Double, temp: Double, deviceType: DeviceType, brixFactor: Double) : super(raw, temp, deviceType)
    {
        this.brixFactor = brixFactor
    }

    /**
     * No bounds are checked here, unlike TdsUnit, so the result is whatever Brix.brixFactor
     * returns.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, temperatureCompensation: Double): Double =
        Brix.brixFactor(raw, temp, brixFactor)

    override val unit: UnitEnum = UnitEnum.tdsCustom
    constructor(raw: Double, manualUnit: UnitEnum, temp: Double, brixFactor: Double) : super(raw, manualUnit, temp)
    {
        this.brixFactor = brixFactor
    }

    override fun readableForMeasurementView(context: Context): UnitLabel {
        return UnitLabel(context.getString(R.string.measurement_units_tds_short_name), context.getString(
            R.string.custom_tds_suffix))
    }
    override fun readableForSettingsView(context: Context): String {
        return "${context.getString(R.string.measurement_units_tds_short_name)} ${context.getString(R.string.custom_tds_suffix)}"
    }
    override fun readableUnit(context: Context): String {
        return "${context.getString(R.string.measurement_units_tds_short_name)} ${context.getString(R.string.custom_tds_suffix)}"
    }
}
