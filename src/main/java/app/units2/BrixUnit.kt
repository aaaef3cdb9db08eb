/*
 * Turns a refractometer reading or a manually entered value into degrees Brix, and supplies the
 * Brix labels. Device readings pass through calculateWithRawAndTemp, which returns NaN outside the
 * ColorConverter measuring range. Manual values pass through convert, which maps Brix, Plato and
 * SG 20/20 onto Brix. For a wine build with an unfiltered sample, calculateFermented rebuilds the
 * original measurement and corrects the current reading against it. Every other case hands the
 * yeast value to calculate.
 */
package app.units2

import android.content.Context
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.enums.JalreZoApp
import app.math.ColorConverter
import app.ui.UnitLabel
import measurement3.Measurement2
import measurement3.RefractometerMeasurement
import kotlin.math.pow

class BrixUnit : RefractometerMeasurement {

    override val unit = UnitEnum.brixByND
    override val minTemperature
        get() = 10.0
    override val maxTemperature
        get() = 100.0
    /**
     * Evaluated once at construction, so a later change in JalreZoApp does not alter an
     * existing instance.
     */
    override val supportsFermentation = JalreZoApp.isBrewMeister || JalreZoApp.isWineMeister
    override val supportsAlcoholCorrection = JalreZoApp.isWineMeister
    override val supportsHigherResolution
        get() = true
    override val averageMeasurementsInContinuousHighResMode
        get() = true

    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(raw: Double, manualUnit: UnitEnum, temperature: Double) : super(raw, manualUnit, temperature)

    override fun calculateFermented(
        og: Measurement2,
        fermentationMethod: FermentationEnum,
        yeast: Double,
        isFiltered: Boolean,
    ): Double {
        return if (JalreZoApp.isWineMeister && !isFiltered) {
            // The original measurement is rebuilt as a BrixUnit in the same way it was made. If
            // both a manual value and a unit are set, they are used; otherwise its raw reading
            // (0.0 if missing) and device type are used. Both readings are then computed with
            // calculate(1.0).
            val originalBrix = with(og) { if (manualValue != null && manualUnit != null) BrixUnit(manualValue!!, manualUnit!!, temperature) else BrixUnit(raw ?: 0.0, temperature, deviceType) }.calculate(1.0)
            val currentBrix = calculate(1.0)
            // Corrects the fermented reading with the original reading; the result must lie in the Brix range
            val gravity = 1.001843 - 0.002318474 * originalBrix - originalBrix.pow(2) * 7.775e-06 - originalBrix.pow(3) * 3.4e-08 +
                0.00574 * currentBrix + currentBrix.pow(2) * 3.344e-05 + currentBrix.pow(3) * 8.6e-08
            // With both readings at 0, gravity is 1.001843 and correctedBrix comes to about 0.47.
            val correctedBrix = -676.67 + 1286.4 * gravity - gravity.pow(2) * 800.47 + gravity.pow(3) * 190.74
            // A result outside the range becomes NaN; it is not clamped.
            if (correctedBrix in UnitEnum.brixByND.validRange) correctedBrix else Double.NaN
        } else calculate(yeast)
    }

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, correction: Double) =
        if (!ColorConverter.isInMeasuringRange(raw, temperature)) Double.NaN else Brix.degreesBrix(raw, temperature)

    override fun convert(): Double {
        // These are copied to locals so the null checks smart-cast. The properties themselves
        // still need !! after a check, as calculateFermented shows.
        val value = manualValue
        val sourceUnit = manualUnit
        // For example, 12.0 with platoByND gives 12.0, while a unit the private convert does not
        // list gives null and then NaN.
        val converted = if (value != null && sourceUnit != null) convert(value, sourceUnit) else null
        return converted ?: Double.NaN
    }

    /** Plato is taken one-to-one as Brix, SG 20/20 goes through Plato; other units give null. */
    private fun convert(value: Double, unit: UnitEnum): Double? = when (unit) {
        UnitEnum.brixByND, UnitEnum.platoByND -> value
        UnitEnum.sg2020BeerByND -> SpecificGravity.specificGravityToPlato(value)
        else -> null
    }

    override fun readableForMeasurementView(context: Context) = UnitLabel(
        first = context.getString(R.string.measurement_units_brix_short_name),
        second = null,
    )

    override fun readableForSettingsView(context: Context) =
        context.getString(R.string.measurement_units_brix_full_name)

    override fun readableUnit(context: Context) =
        context.getString(R.string.measurement_units_brix_short_name)
}
