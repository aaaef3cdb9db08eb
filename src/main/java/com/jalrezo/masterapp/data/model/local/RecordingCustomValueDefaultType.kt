/*
 * Lists the built-in recording value types and gives each a localised title, a unit label, a
 * resolution and whether it may be deleted. title and unit read string resources through the
 * caller's Context, except the pressure entry, which follows the PressureUnit passed in, so that
 * one entry is labelled per selected unit. Every when covers all entries without an else. A new
 * entry must therefore be added to title, unit and resolution, or the enum will not compile.
 */
package com.jalrezo.masterapp.data.model.local

import android.content.Context
import androidx.annotation.Keep
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import app.capture.getAppConfig
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.UnitEnum

@Keep
enum class RecordingCustomValueDefaultType {
    totalAcid,
    residualSugar,
    phValue, // should have the name "pHValue" in iOS
    pressureBar,
    brixAcidCorrection,
    alcohol,
    brixCorrectedPlato,
    brixCorrectedSG,
    @Suppress("ktlint")
    coffeeExtraction,
    cuttingOil,
    tds,
    tdsCustom,
    freezingPointNaClCelsius,
    freezingPointNaClFahrenheit,
    ;

    /**
     * Most titles read as "name (unit)"; for example, alcohol gives the alcohol string followed by
     * the percentage v/v string in parentheses. tds instead uses a single resource and gets no
     * added suffix.
     */
    fun title(context: Context, currentPressureUnit: PressureUnit): String {
        return when (this) {
            totalAcid -> context.getString(R.string.additional_value_total_acid_title)
            residualSugar -> context.getString(R.string.additional_value_residual_sugar_title)
            phValue -> context.getString(R.string.additional_value_ph_title)
            pressureBar -> currentPressureUnit.titleString(context, currentPressureUnit)
            brixAcidCorrection -> context.getString(R.string.tool_brix_acid_correction_title) + " (" + context.getString(
                R.string.measurement_units_brix_short_name
            ) + ")"

            alcohol -> context.getString(R.string.alcohol) + " (" + context.getString(
                R.string.percentage_v_v
            ) + ")"

            brixCorrectedPlato -> context.getString(R.string.brix_corrected) + " (" + context.getString(
                R.string.measurement_units_plato_short_name
            ) + ")"

            brixCorrectedSG -> context.getString(R.string.brix_corrected) + " (" + context.getString(
                R.string.measurement_units_sg_short_name
            ) + ")"

            coffeeExtraction -> percentageUnit(
                context.getString(R.string.coffee_extraction),
            )

            cuttingOil -> percentageUnit(
                context.getString(R.string.cutting_oil),
            )

            tds -> context.getString(R.string.tds_percentage)
            tdsCustom -> percentageUnit(
                context.getString(R.string.tds_custom),
            )

            freezingPointNaClCelsius -> context.getString(
                R.string.freezing_point_nacl_title_celsius,
            )

            freezingPointNaClFahrenheit -> context.getString(
                R.string.freezing_point_nacl_title_fahrenheit,
            )
        }
    }

    /**
     * Unlike title, every branch here returns only a unit label. Pressure takes its label from the
     * string resource of the current PressureUnit.
     */
    fun unit(context: Context, currentPressureUnit: PressureUnit): String {
        return when (this) {
            totalAcid -> context.getString(
                R.string.grams_per_liter_short,
            )

            residualSugar -> context.getString(R.string.grams_per_liter_short)
            phValue -> context.getString(R.string.additional_value_ph_unit)
            // Every pressure unit has a resource id, so the nullable id is never null here.
            pressureBar -> context.getString(currentPressureUnit.stringResId!!)
            brixAcidCorrection -> context.getString(
                R.string.measurement_units_brix_short_name,
            )

            alcohol -> context.getString(
                R.string.percentage_v_v,
            )

            brixCorrectedPlato -> context.getString(
                R.string.measurement_units_plato_short_name,
            )

            brixCorrectedSG -> context.getString(
                R.string.measurement_units_sg_short_name,
            )

            coffeeExtraction -> context.getString(R.string.percentage)
            cuttingOil -> context.getString(R.string.percentage)
            tds -> context.getString(R.string.percentage)
            tdsCustom -> context.getString(R.string.percentage)
            freezingPointNaClCelsius -> context.getString(
                R.string.freezing_point_nacl_unit_celsius,
            )

            freezingPointNaClFahrenheit -> context.getString(
                R.string.freezing_point_nacl_unit_fahrenheit,
            )
        }
    }

    /**
     * The percentage suffix is read through MasterApp.appContext, not through the Context passed
     * to title.
     */
    private fun percentageUnit(text: String): String =
        "$text (${MasterApp.appContext.getString(R.string.percentage)})"

    /**
     * Entries without a fixed figure copy the resolution of a UnitEnum measurement unit, so they
     * change together with it. coffeeExtraction shares the tds value.
     */
    val resolution: Int
        get() = when (this) {
            totalAcid -> 2
            residualSugar -> 1
            phValue -> 1
            pressureBar -> 1
            brixAcidCorrection -> UnitEnum.brix.resolution
            alcohol -> 1
            brixCorrectedPlato -> UnitEnum.plato.resolution
            brixCorrectedSG -> UnitEnum.sg2020BeerByND.resolution
            coffeeExtraction -> UnitEnum.tds.resolution
            cuttingOil -> UnitEnum.cuttingOil.resolution
            tds -> UnitEnum.tds.resolution
            tdsCustom -> UnitEnum.tdsCustom.resolution
            freezingPointNaClCelsius -> 1
            freezingPointNaClFahrenheit -> 1
        }

    /**
     * True unless the app config's blacklist contains this entry; the config is read again on each
     * access.
     */
    val deletable: Boolean
        get() = !JalreZoApp.getAppConfig().blacklist.contains(this)

    companion object {
        // This differs from the entry name phValue only in letter case. Because valueOf is
        // case-sensitive, calling valueOf with this string throws IllegalArgumentException.
        const val phValueIOSName = "pHValue"
    }
}
