/*
 * Builds and saves a recipe from the editor's current input state, then reports the outcome
 * through the given LiveData scope. Values come either from free-text fields, when no style is
 * chosen, or from the ten sliders, when one is. The shown color is converted to SRM and the link
 * is normalised. Any missing required value emits an error without saving. Otherwise the loaded
 * recipe, or a new one, is filled in and upserted, the chosen style gets a fresh last-used time,
 * and success carries the saved entity.
 */
package app.recipe.edit

import android.util.Patterns
import androidx.lifecycle.LiveDataScope
import app.capture.getAppConfig
import app.capture.CaptureUtils.currentTimeMillis
import app.data.model.RecipeEntity
import util.currentValue as latestValue
import app.format.formatFloat
import app.format.formatToDouble
import app.strings.prefixWith
import app.project.markModified
import app.ui.devices.Resource
import app.util.isNotNullOrEmpty
import app.util.parseDecimal
import com.jalrezo.masterapp.data.db.dao.ViewModelDelegate
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ColorUnit

suspend fun BeerColorConverterViewModel.saveRecipe(collectorScope: LiveDataScope<Resource<RecipeEntity>>) {
    validateInputs()
    // Only an explicit false stops the save here; a null validity value lets it continue.
    if (validityData.value == false) {
        collectorScope.emit(Resource.error(null))
        return
    }
    // A null value or a non-Style value both lead to the text-field branch.
    val style = pendingInputState.value as? Style
    val originalSg: Double?
    val finalSg: Double?
    val abv: Double?
    val ibu: Int?
    val harvestBrix: Double?
    val estimatedHoneyPpg: Double?
    val rawLimit: Double?
    val rawEfficiency: Double?
    val acidity: Double?
    val ph: Double?
    if (style == null) {
        originalSg = (specificGravityInput.value as String?)?.parseDecimal()
        finalSg = (finalGravityInput.value as String?)?.parseDecimal()
        abv = (abvInput.value as String?)?.parseDecimal()
        // Blank or non-integer IBU text falls back to the app config default.
        ibu = (ibuInput.value as String?)?.toIntOrNull()
            ?: JalreZoApp.getAppConfig().ibuBitternessDefault
        harvestBrix = (limitInput.value as String?)?.parseDecimal()
        estimatedHoneyPpg = (efficiencyInput.value as String?)?.parseDecimal()
        rawLimit = (platoInput.value as String?)?.parseDecimal()
        rawEfficiency = (ebcInput.value as String?)?.parseDecimal()
        acidity = (carbonationInput.value as String?)?.parseDecimal()
        ph = (volumeInput.value as String?)?.parseDecimal()
    } else {
        originalSg = sliderValue1.currentFloat().formatToDouble()
        finalSg = sliderValue2.currentFloat().formatToDouble()
        abv = sliderValue3.currentFloat().formatToDouble()
        // toInt truncates toward zero, so a slider at 24.9 saves 24 IBU.
        ibu = sliderValue4.currentFloat().toInt()
        harvestBrix = sliderValue5.currentFloat().formatToDouble()
        estimatedHoneyPpg = sliderValue6.currentFloat().formatToDouble()
        rawLimit = sliderValue7.currentFloat().formatToDouble()
        rawEfficiency = sliderValue8.currentFloat().formatToDouble()
        acidity = sliderValue9.currentFloat().formatToDouble()
        ph = sliderValue10.currentFloat().formatToDouble()
    }
    val fermentationDays = (fermentationDaysInput.value as String?)?.toIntOrNull()
    val name = fermentationHintState.value as String?
    // Convert the displayed color value from the selected unit to SRM
    var colorInSrm = srmDisplayState.currentFloat()
    when (dataStore.colorUnit.latestValue) {
        ColorUnit.lovibond -> {
            // For example, 10 °L gives 1.3564 × 10 − 0.76 = 12.804 SRM.
            colorInSrm = (1.3564f * colorInSrm) - 0.76f
        }

        ColorUnit.ebc -> {
            // For example, 20 EBC gives 10.16 SRM; any other unit is taken as SRM unchanged.
            colorInSrm *= 0.508f
        }

        else -> {

        }
    }
    // If the formatted text is not a plain integer, toIntOrNull gives null and colorSRM is saved
    // as 0.
    val colorSrm = colorInSrm.formatFloat(null).toIntOrNull()
    val notes = extraInput.value as String?
    val url = (colorInput.value as String?).let {
        if (it.isNotNullOrEmpty() && it != null && !it.startsWith("https://") && !it.startsWith("http://")) {
            it.prefixWith("https://")
        } else {
            it
        }
    }
    var finalUrl = url?.lowercase()
    // The match is done on the text before lowercasing; a null or empty link fails it, so no URL
    // is stored.
    if (!Patterns.WEB_URL.matcher(url.orEmpty()).matches()) {
        finalUrl = null
    }
    // This check comes after all parsing, so a failed save leaves the stored recipe and the style
    // untouched.
    if (originalSg == null || finalSg == null || name == null || fermentationDays == null) {
        collectorScope.emit(Resource.error(null))
        return
    }
    // Reusing the loaded recipe makes the upsert update it instead of adding a new row.
    val existingRecipeEntity = resultState.value?.recipe
    val recipeEntity = existingRecipeEntity ?: RecipeEntity()
    recipeEntity.name = name
    recipeEntity.originalGravitySG = originalSg
    recipeEntity.finalGravitySG = finalSg
    recipeEntity.abv = abv ?: 0.0
    recipeEntity.bitternessIBU = ibu ?: 0
    recipeEntity.colorSRM = colorSrm ?: 0
    recipeEntity.fermentationDays = fermentationDays
    // Harvest Brix is kept unless the style is mead, and honey sugar is kept only for a mead
    // style, so with no style sugarInHoney is always null.
    recipeEntity.harvestBrix = if (style != null && style.isMead) null else harvestBrix
    recipeEntity.sugarInHoney = if (style != null && style.isMead) estimatedHoneyPpg else null
    recipeEntity.potentialAlcohol = rawLimit
    recipeEntity.totalAcid = rawEfficiency
    recipeEntity.phValue = acidity
    recipeEntity.residualSugar = ph
    recipeEntity.notes = notes
    recipeEntity.url = finalUrl
    recipeEntity.styleName = style?.name
    recipeEntity.styleIcon = sampleNameState.value as String?
    recipeEntity.markModified()
    userPreferences.upsert(recipeEntity)
    (pendingInputState.value as? Style)?.let {
        // The style is stamped only after the recipe upsert, and success is emitted last.
        it.lastUsedAt = currentTimeMillis()
        (colorCalculator.dao as ViewModelDelegate).update(it)
    }
    collectorScope.emit(Resource.success(recipeEntity))
}
