/*
 * Gives propylene glycol content in percent w/w from a refractive index and a temperature. It uses
 * the same library object as the v/v unit but calls its weight formula. The temperature, the index
 * and the derived Brix are checked in that order, and the first failure returns NaN.
 */
package app.units2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.PropyleneGlycol.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.UnitLabel
import measurement3.RefractometerMeasurement

class PropyleneGlycolWeightUnit : RefractometerMeasurement {

    override val unit = UnitEnum.weightPropyleneGlycol

    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(raw: Double, manualUnit: UnitEnum, temperature: Double) : super(raw, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, correction: Double): Double {
        // No result outside the supported temperature and refractive index range
        if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073) {
            return Double.NaN
        }

        // Brix only decides whether the reading is usable; the w/w percentage is computed from raw
        // and temperature, not from this value.
        val brix = Brix.degreesBrix(raw, temperature)
        if (brix.isNaN() || brix < -0.5 || brix > 85.5) {
            return Double.NaN
        }

        return Concentration.percentageWW(raw, temperature)
    }

    /**
     * The first part is the percent w/w label and the second is the propylene glycol weight
     * shortcut.
     */
    override fun readableForMeasurementView(context: Context) = UnitLabel(
        first = context.getString(R.string.percentage_w_w),
        second = context.getString(R.string.measurement_units_weight_propylene_glycol_bubble_shortcut),
    )

    /**
     * Unlike the other units here that have a full name, the settings view reuses the short name,
     * so it matches readableUnit.
     */
    override fun readableForSettingsView(context: Context) =
        context.getString(R.string.measurement_units_weight_propylene_glycol_short_name)

    override fun readableUnit(context: Context) =
        context.getString(R.string.measurement_units_weight_propylene_glycol_short_name)
}
