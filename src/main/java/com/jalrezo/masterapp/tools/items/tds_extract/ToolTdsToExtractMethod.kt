/*
 * Describes the three brewing methods of the TDS tool. Each method picks its input fields, titles
 * and descriptions, and turns the entered weights and TDS percentage into an extraction percentage
 * and a brew ratio. Ranges are built lazily, once per entry, and every method reports the TDS
 * custom-value type.
 */
package com.jalrezo.masterapp.tools.items.tds_extract

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import kotlin.math.min
import app.tool.ui.InputScreenState

@Keep
enum class ToolTdsToExtractMethod : InputScreenState {

    espresso, frenchPress, aeropress;

    /**
     * Espresso's range is 8 to 12, while French press and AeroPress share 1.15 to 1.4.
     */
    val tdsValueRange by lazy {
        when (this) {
            espresso -> 8.0..12.0
            frenchPress, aeropress -> 1.15..1.4
        }
    }

    val ratioRange by lazy { 15.0..17.0 }

    val extractionRange by lazy { 18.0..22.0 }

    override val titleResId: Int get() = when (this) {
        espresso -> R.string.espresso
        frenchPress -> R.string.french_press
        aeropress -> R.string.aeropress
    }

    override val learnMoreLink: String? get() = null

    fun getIconResId(): Int? = null

    override val descriptionTitleResId: Int get() = when (this) {
        espresso -> R.string.espresso_description_title
        frenchPress -> R.string.french_description_title
        aeropress -> R.string.aeropress_description_title
    }

    override val descriptionTextResId: Int get() = when (this) {
        espresso -> R.string.espresso_description_content
        frenchPress -> R.string.french_description_content
        aeropress -> R.string.aeropress_description_content
    }

    override val inputItems: List<ToolTdsToExtractItem> get() = when (this) {
        ToolTdsToExtractMethod.espresso -> listOf(
            ToolTdsToExtractItem.coffeeBeans,
            ToolTdsToExtractItem.brewedCoffee,
            ToolTdsToExtractItem.tds,
        )
        ToolTdsToExtractMethod.frenchPress -> listOf(
            ToolTdsToExtractItem.coffeeBeans,
            ToolTdsToExtractItem.brewedWater,
            ToolTdsToExtractItem.tds,
        )
        ToolTdsToExtractMethod.aeropress -> ToolTdsToExtractItem.entries
    }

    val additionalValueType: RecordingCustomValueDefaultType get() = RecordingCustomValueDefaultType.tds

    fun calculateExtract(
        tds: Double,
        tdsLastDrops: Double,
        brewedCoffee: Double,
        brewedWater: Double,
        coffeeBeans: Double,
    ): Double {
        // Inputs that a method does not use are ignored. Espresso with TDS 9, 36 g coffee and 18 g
        // beans gives 9*36/18 = 18. French press with TDS 1.3, 500 g water and 30 g beans gives
        // 500*0.013/30/0.987*100, about 21.95.
        val result = when(this) {
            espresso -> tds * brewedCoffee / coffeeBeans
            frenchPress -> {
                val tdsRatio = tds / 100.0
                val result = brewedWater * tdsRatio / coffeeBeans / (1 - tdsRatio)
                result * 100.0
            }
            aeropress -> {
                val tddsRatio = tdsLastDrops / 100.0

                // The first term weighs the last-drops TDS against the water. The second weighs
                // the excess of cup TDS over it against the brewed coffee. Both are divided by one
                // minus the last-drops ratio.
                val result = ((tddsRatio / (1 - tddsRatio)) * brewedWater / coffeeBeans) + (((tds / 100.0) - tddsRatio) / (1 - tddsRatio)) * brewedCoffee / coffeeBeans

                result * 100.0
            }
        }

        // A negative result, or NaN such as 0/0 from zero beans and a zero numerator, becomes NaN.
        if (result < 0 || result.isNaN()) {
            return Double.NaN
        }

        // Anything above 100 is capped, including the infinity that zero beans with a positive
        // numerator produce.
        return min(result, 100.0)
    }

    fun calculateRatio(
        brewedCoffee: Double,
        brewedWater: Double,
        coffeeBeans: Double,
    ): Double {
        // Espresso with 36 g coffee over 18 g beans gives 2. The other methods with 500 g water
        // over 30 g beans give about 16.7.
        return when(this) {
            espresso -> (brewedCoffee) / coffeeBeans
            frenchPress, aeropress -> (brewedWater) / coffeeBeans
        }
    }

}
