/*
 * Names the ABV calculation formulas and the refractometer correction options. Each constant
 * carries a configuration key, a separate API name, and string resources for its title and
 * description. Callers pick a constant, then read configName or getApiName depending on which key
 * they need, and title or descriptionResId for display. The companion holds the bounds and default
 * of the custom parameter used with the standard wine formula.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep

import com.jalrezo.masterapp.R

import app.data.repository.ApiNameProvider

@Keep
enum class FermentationEnum(val configName: String) : ApiNameProvider {
    hanghofer("abvCalcHubertHanghofer"),
    standardBeer("abvCalcStandard"),
    alternativeBeer("abvCalcAlternative"),
    standardWine("abvCalcStandardWine"),
    cjjBerry("abvCalcCJJBerryMethod"),
    hallEquation("abvCalcHallEquation"),
    refractometerStandard("refractometerStandard"),
    refractometerSeanTerrill("refractometerSeanTerrill"),
    refractometerNone("refractometerNone"),
    none("none");

    companion object {
        const val wineStandardCustomParameterMin = 125.0f
        const val wineStandardCustomParameterMax = 136.0f
        @JvmField
        val wineStandardConstant: Float = 131.25f
    }

    /**
     * This is an exhaustive when over every constant, so adding a constant requires a new API name
     * here.
     */
    override fun getApiName(): String = when (this) {
            hanghofer -> "abvCalcHubertHanghofer"
            standardBeer -> "abvCalcStandard"
            alternativeBeer -> "abvCalcAlternative"
            standardWine -> "abvCalcWineStandard"
            cjjBerry -> "abvCalcCjjBerry"
            hallEquation -> "abvCalcTheHallEquation"
            refractometerStandard -> "refractometerStandard"
            refractometerSeanTerrill -> "refractometerSeanTerrill"
            refractometerNone -> "refractometerNoCorrection"
            none -> "none"
        }

    /**
     * standardBeer and standardWine share the same title resource, so only descriptionResId tells
     * them apart on screen.
     */
    val title: Int
        get() = when(this) {
            hanghofer ->  R.string.hubert_hanghofer_formula_long
            standardBeer ->  R.string.standard_formula
            alternativeBeer ->  R.string.alternative_formula
            standardWine ->  R.string.standard_formula
            cjjBerry ->  R.string.cjj_berry_method
            hallEquation -> R.string.hall_equation_short
            refractometerStandard -> R.string.refractometer_correction_formula_standard_text_full
            refractometerSeanTerrill -> R.string.refractometer_correction_formula_seanterrill_text_full
            refractometerNone -> R.string.refractometer_correction_formula_none_text_full
            none -> R.string.not_defined
        }

    val descriptionResId: Int
        get() = when(this) {
            hanghofer ->  R.string.hubert_hanghofer_formula_description
            standardBeer ->  R.string.standard_formula_description
            alternativeBeer ->  R.string.alternative_formula_description
            standardWine ->  R.string.standard_wine_formula_description
            cjjBerry ->  R.string.cjj_berry_method_formula_description
            hallEquation -> R.string.hall_equation_formula_description
            refractometerStandard -> R.string.refractometer_correction_formula_standard_description
            refractometerSeanTerrill -> R.string.refractometer_correction_formula_seanterrill_description
            refractometerNone -> R.string.refractometer_correction_formula_none_description
            none -> R.string.not_defined
        }
}
