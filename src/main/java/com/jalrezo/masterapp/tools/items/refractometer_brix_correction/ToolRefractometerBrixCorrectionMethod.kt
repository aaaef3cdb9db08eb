/*
 * Defines the two tabs of the refractometer correction, Plato and specific gravity, each naming
 * its input fields, title and recording value type. calculate turns a raw brix reading and a wort
 * correction factor into a result text plus a list of result cards. It gets a fermentation
 * calculator from the passed factory using the stored refractometer fermentation setting and
 * returns null unless that calculator is an Sg2020Calculator. With an original gravity it adds ABV
 * and attenuation cards and computes the fermented value against that gravity. The specific
 * gravity tab converts the Plato result at the end.
 */
package com.jalrezo.masterapp.tools.items.refractometer_brix_correction

import android.content.Context
import androidx.annotation.Keep
import app.brewing2.AttenuationFormatter
import fermentation.FermentationMethodsFactory
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import analytics.SettingsRepository as DataStoreRepository
import app.brewing3.Sg2020Calculator
import formatting.format
import measurement3.MeasureUnitFactory
import app.units2.PlatoFermentation
import formatting.formatLocalized
import app.extract.AbvItem
import app.extract.AttenuationItem
import app.extract.BrixItem
import app.extract.ReadingBase as ResultEntry
import app.extract.ZalraNexItem
import util.firstBlocking as currentValue
import app.util.parseDecimal as parseNumber
import app.tool.ui.InputScreenState
import app.tool.ui.ToolMethodCalculateResult
import app.tools.result.ToolResult
import java.util.Locale

@Keep
enum class ToolRefractometerBrixCorrectionMethod: InputScreenState {
    plato,
    specificGravity,

    ;

    /**
     * Both tabs share the brix and factor fields and differ only in which original gravity field
     * they list.
     */
    override val inputItems: List<ToolRefractometerBrixCorrectionInputItem> get() {
        return when (this) {
            plato -> listOf(
                ToolRefractometerBrixCorrectionInputItem.brix,
                ToolRefractometerBrixCorrectionInputItem.zalraNexFactor,
                ToolRefractometerBrixCorrectionInputItem.originalGravityPlato,
            )

            specificGravity -> listOf(
                ToolRefractometerBrixCorrectionInputItem.brix,
                ToolRefractometerBrixCorrectionInputItem.zalraNexFactor,
                ToolRefractometerBrixCorrectionInputItem.originalGravitySG,
            )
        }
    }

    override val titleResId: Int get() {
        return when (this) {
            plato -> R.string.plato
            specificGravity -> R.string.specific_gravity
        }
    }

    fun calculate(
        context: Context,
        uncorrectedBrix: Double,
        zalraNexFactor: Double,
        originalGravityPlato: Double?,
        dataStoreRepository: DataStoreRepository,
        fermentationMethodsFactory: FermentationMethodsFactory,
        measureUnitsFactory: MeasureUnitFactory
    ): ToolMethodCalculateResult? {

        // The result label names the alcohol correction only when an original gravity was given;
        // the same null check decides below whether ABV and attenuation cards are added.
        val type = context.getString(
            if (originalGravityPlato != null)
                R.string.wort_and_alcohol_corrected
            else
                R.string.wort_corrected
        )

        val brix = uncorrectedBrix / zalraNexFactor
        // The first two cards always show the raw reading and the factor as entered, e.g. a factor
        // of 1.04 is shown as its toString, "1.04".
        val uncorrectedBrixText = uncorrectedBrix.format(UnitEnum.brixByND)
        val correctionFactor = zalraNexFactor.toString()

        val entries = mutableListOf<ResultEntry>()
        entries.add(BrixItem(context, uncorrectedBrixText))
        entries.add(ZalraNexItem(context, correctionFactor))

        val fermentationSetting = dataStoreRepository.refractometerFermentationMethod
        // The stored setting is read here and again for createMethod; a value that is not a
        // FermentationEnum throws ClassCastException.
        val fermentationEnum = currentValue(fermentationSetting) as FermentationEnum

        val measureUnit = measureUnitsFactory.createForMeasureType(MeasureType.refractometer)
        val method = fermentationMethodsFactory.createMethod(
            currentValue(fermentationSetting) as FermentationEnum,
            measureUnit
        )

        // Any calculator other than Sg2020Calculator ends the calculation with null, and the
        // fragment then neither saves nor navigates.
        if (method !is Sg2020Calculator) return null

        // The raw reading, the scaled original gravity and the fermented value are all built with
        // platoByND and 20.0, so they share one unit.
        val measure = UnitEnum.platoByND

        val correctedBrix =
            PlatoFermentation(brix, measure, 20.0, method)

        val uncorrectedBrixMeasurement =
            PlatoFermentation(uncorrectedBrix, measure, 20.0, method)

        // The unit label shown with the result follows the tab, while the value itself is computed
        // in Plato.
        val fbrixUnitEnum = when (this) {
            plato -> context.getString(R.string.measurement_units_plato_short_name)
            specificGravity -> context.getString(R.string.measurement_units_sg_short_name)
        }

        val correctedOriginalGravity: PlatoFermentation?
        if (originalGravityPlato != null) {
            correctedOriginalGravity =
                PlatoFermentation(originalGravityPlato * zalraNexFactor, measure, 20.0, method)

            // The original gravity is scaled by the factor before pairing with the raw reading, as
            // the calculation divides both by it, e.g. 12.0 × 1.04 = 12.48.
            val abv =
                fermentationMethodsFactory.createMethodForGravities(
                    PlatoFermentation(originalGravityPlato * zalraNexFactor, measure, 20.0, method),
                    uncorrectedBrixMeasurement,
                    fermentationEnum
                )

            // A failed ABV calculation shows the placeholder instead of a number, and the ABV and
            // attenuation cards are still added.
            val abvResult = abv.calculate(zalraNexFactor, false)
            val abvText =
                if (abvResult.isFailure)
                    UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                else
                    formatLocalized(abvResult.getOrNull(), Locale.getDefault())

            entries.addAll(
                listOf(
                    AbvItem(context, abvText),
                    AttenuationItem(
                        context,
                        AttenuationFormatter.formatAttenuation(
                            originalGravityPlato,
                            abv.calculateApparentFinalGravityPlato(
                                originalGravityPlato,
                                uncorrectedBrix,
                                zalraNexFactor
                            )
                        )
                    ),
                )
            )
        } else {
            // Without an original gravity the fermented value gets null as its original, and only
            // the brix and factor cards are returned.
            correctedOriginalGravity = null
        }

        // The raw reading is passed: the fermented value divides it by the factor itself, as it
        // divides the original gravity, which is scaled by the factor above for that reason.
        var result: String =
            uncorrectedBrixMeasurement
                .getValueFermentedStringified(
                    original = correctedOriginalGravity,
                    useAlcoholCorrection = false,
                    refractometerFermentationMethod = fermentationEnum,
                    zalraNex = zalraNexFactor,
                    supportsHigherResolution = false
                )

        // The fermented value is computed in Plato and converted for the specific gravity tab
        if (this == specificGravity) {
            // When parseNumber returns null, the text is left as getValueFermentedStringified
            // returned it.
            val number = result.parseNumber()
            if (number != null) {
                result = Plato.platoToSpecificGravity(number.toDouble())
                    .format(UnitEnum.specificGravityBeerCoefficient)
            }
        }

        // Pairs the value text with the tab's unit label and the label chosen at the start; the
        // cards are returned alongside it.
        val toolResult = ToolResult(result, fbrixUnitEnum, type, null, false)
        return ToolMethodCalculateResult(toolResult, entries)
    }

    /**
     * Neither tab has a description title or text, an icon or a learn-more link.
     */
    override val descriptionTitleResId: Int? get() = null

    override val descriptionTextResId: Int? get() = null

    fun getIconResId(): Int? = null

    override val learnMoreLink: String? get() = null

    /**
     * The fragment stores this with the saved result, marking it as a Plato or a specific gravity
     * corrected value.
     */
    val additionalValueType: RecordingCustomValueDefaultType? get() {
        return when (this) {
            plato -> RecordingCustomValueDefaultType.brixCorrectedPlato
            specificGravity -> RecordingCustomValueDefaultType.brixCorrectedSG
        }
    }
}
