/*
 * Turns original and final gravity readings into alcohol-by-volume and attenuation figures, and
 * maps the formula choice stored in SharedPreferencesUtil.alcoholCalculationFormula to display
 * text. The stringified methods read that stored choice, pick a calculation and format the result
 * with UnitDecimalConstants precision, falling back to
 * MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER when the result is NaN or out of range.
 * Calculations take either extracts directly or density and temperature pairs turned into extracts
 * via MeasureResults.extract.
 */
package com.jalrezo.homebrew.utils

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.models.MeasureResults
import java.util.Locale

object AlcoholCalculationUtil {

    /**
     * Stored values of the formula preference; the comparisons below are exact and case-sensitive,
     * so an unrecognised value leaves the text empty.
     */
    val HANGHOFER_STRING = "abvCalcHubertHanghofer"
    val STANDARD_STRING = "abvCalcStandard"
    val ALTERNATIVE_STRING = "abvCalcAlternative"


    /**
     * Short label for the stored formula, read fresh from preferences on each call, with strings
     * resolved through MainActivity.instance.
     */
    fun getCurrentAlcoholCalulationText(): String {
        var alcoholText = ""

        val mainActivity = MainActivity.instance
        val currentAlcoholCalculationMode = SharedPreferencesUtil.alcoholCalculationFormula
        if (currentAlcoholCalculationMode.equals(HANGHOFER_STRING, false)) {
            alcoholText = mainActivity.getString(R.string.hanghofer)
        }
        if (currentAlcoholCalculationMode.equals(STANDARD_STRING, false)) {
            alcoholText = mainActivity.getString(R.string.standard)
        }
        if (currentAlcoholCalculationMode.equals(ALTERNATIVE_STRING, false)) {
            alcoholText = mainActivity.getString(R.string.alternative)
        }

        return alcoholText
    }

    fun getCurrentAlcoholCalulationTextFull(): String {
        var alcoholText = ""

        val mainActivity = MainActivity.instance
        val currentAlcoholCalculationMode = SharedPreferencesUtil.alcoholCalculationFormula
        // Same matching as above, but yields the long formula description.
        if (currentAlcoholCalculationMode.equals(HANGHOFER_STRING, false)) {
            alcoholText = mainActivity.getString(R.string.hubert_hanghofer_formula_long)
        }
        if (currentAlcoholCalculationMode.equals(STANDARD_STRING, false)) {
            alcoholText = mainActivity.getString(R.string.standard_formula)
        }
        if (currentAlcoholCalculationMode.equals(ALTERNATIVE_STRING, false)) {
            alcoholText = mainActivity.getString(R.string.alternative_formula)
        }

        return alcoholText
    }

    fun getFermentationABVStringified(ogRho: Double, ogTemp: Double, fgRho: Double, fgTemp: Double): String {
        return MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER
    }

    fun getFermentationABVStringified(og: Double, fg: Double, locale: Locale = Locale.getDefault()): String {
        var value = MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER
        val currentAlcoholCalculationMode = SharedPreferencesUtil.alcoholCalculationFormula

        // Hanghofer works on extracts and is the fallback for any mode other than standard or
        // alternative; those two first convert the Plato inputs to specific gravity.
        var calculatedVal = calculateABVHanghofer(og, fg)

        if (currentAlcoholCalculationMode.equals(STANDARD_STRING, false)) {
            calculatedVal = calculateABVStandard(Conversion.platoToSpecificGravity(og), Conversion.platoToSpecificGravity(fg))
        }

        if (currentAlcoholCalculationMode.equals(ALTERNATIVE_STRING, false)) {
            calculatedVal = calculateABVAlternative(Conversion.platoToSpecificGravity(og), Conversion.platoToSpecificGravity(fg))
        }

        // NaN needs its own check because comparisons with NaN are false; the range check matters
        // for standard and alternative, which do not clamp their results.
        if (!calculatedVal.isNaN() && !(calculatedVal < 0) && !(calculatedVal > 100)) {
            value = calculatedVal.stringify(UnitDecimalConstants.FERMENTATION_ABV_BEER, locale = locale)
        }

        return value
    }

    fun getFermentationAttenuationStringified(ogRho: Double, ogTemp: Double, fgRho: Double, fgTemp: Double): String {

        var value: String
        val calculatedValue = calculateAttenuationBeer(ogRho, ogTemp, fgRho, fgTemp)

        // Attenuation already turns out-of-range values into NaN, so NaN alone selects the
        // placeholder.
        value = if (calculatedValue.isNaN()) {
            MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER
        } else {
            calculatedValue.stringify(UnitDecimalConstants.FERMENTATION_ATTENUATION_BEER)
        }

        return value
    }

    fun getFermentationAttenuationStringified(og: Double, fg: Double, locale: Locale = Locale.getDefault()): String {
        var value: String
        val calculatedValue = calculateAttenuationBeer(og, fg)

        value = if (calculatedValue.isNaN()) {
            MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER
        } else {
            calculatedValue.stringify(UnitDecimalConstants.FERMENTATION_ATTENUATION_BEER, locale = locale)
        }

        return value
    }

    /**
     * Calculates the alcohol by volume from the extracts of the original and final measurements.
     *
     * @return alcohol by volume in %, or NaN outside 0..100
     */
    fun calculateABVBeer(ogRho: Double, ogTemp: Double, fgRho: Double, fgTemp: Double): Double {
        val og: Double
        val fg: Double
        og = MeasureResults.extract(ogRho, ogTemp)
        fg = MeasureResults.extract(fgRho, fgTemp)

        // Same expression as calculateABVHanghofer, applied to the derived extracts.
        val abv = (og - (0.1808 * og + 0.8192 * fg)) / (2.0665 - 0.010665 * og) * (261.1 / (261.53 - fg)) / 0.7894
        if (abv < 0 || abv > 100) {
            return Double.NaN
        }

        return abv
    }


    /**
     * Hubert Hanghofer formula
     *
     * @param ogVal original extract
     * @param fgVal final extract
     * @return alcohol by volume in %, or NaN outside 0..100
     */
    fun calculateABVHanghofer(ogVal: Double, fgVal: Double): Double {
        // Example: extracts 12 and 3 give 7.3728 / 1.93852 × 1.00994 / 0.7894 ≈ 4.87 % ABV.
        val abv = (ogVal - (0.1808 * ogVal + 0.8192 * fgVal)) / (2.0665 - 0.010665 * ogVal) * (261.1 / (261.53 - fgVal)) / 0.7894

        return if (abv < 0 || abv > 100) {
            Double.NaN
        } else abv
    }

    fun calculateAttenuationBeer(ogRho: Double, ogTemp: Double, fgRho: Double, fgTemp: Double): Double {
        val og: Double
        val fg: Double
        og = MeasureResults.extract(ogRho, ogTemp)
        fg = MeasureResults.extract(fgRho, fgTemp)
        val attenuation = (1 - fg / og) * 100
        return if (attenuation < 0 || attenuation > 100) {
            Double.NaN
        } else attenuation

    }

    fun calculateAttenuationBeer(ogVal: Double, fgVal: Double): Double {
        // Example: 12 and 3 give (1 − 0.25) × 100 = 75. A zero original extract gives −Infinity or
        // NaN, and both lead to NaN being returned.
        val attenuation = (1 - fgVal / ogVal) * 100
        return if (attenuation < 0 || attenuation > 100) {
            Double.NaN
        } else attenuation
    }

    /**
     * Alternative formula on specific gravities.
     */
    fun calculateABVAlternative(ogValSG: Double, fgValSG: Double): Double {
        // Example: 1.048 and 1.012 give 0.036 / 1.012 × 132.911 ≈ 4.73; no range check is applied
        // here.
        return (ogValSG - fgValSG) / fgValSG * 132.91139240506328
    }

    /**
     * Standard formula on specific gravities.
     */
    fun calculateABVStandard(ogValSG: Double, fgValSG: Double): Double {
        // Example: 1.048 and 1.012 give 131 × 0.036 ≈ 4.72.
        return 131 * (ogValSG - fgValSG)
    }
}
