/*
 * Holds the form state for a beer colour converter screen as Compose state and LiveData, and
 * derives a single validity flag from it. Text fields are kept as nullable strings, and each one
 * is paired with a MinMax range held in its own state, so the range can be replaced at runtime.
 * validateInputs reads both the text and the current ranges, checks every parsed value and posts
 * the result to validityData. Posting a UUID to resultLiveData switches resultState to a new
 * recipe stream. Range defaults come from the companion and the app configuration, so they are
 * fixed once the class is loaded.
 */
package app.recipe.edit

import analytics.DataStoreRepository
import app.addbatch.StyleRangeState
import app.capture.CaptureUtils
import app.data.repository2.RecipeRepositoryImpl
import app.data.repository2.StyleDeviceDaoHolder
import app.extract.MinMax
import app.util.LiveDataUtils
import app.mvi.BaseViewModel
import app.util.parseDecimal
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.brewing.ColorConverter
import app.capture.getAppConfig
import app.data.model.RecipeWithStyle
import java.util.UUID
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem

class BeerColorConverterViewModel(
    val userPreferences: RecipeRepositoryImpl,
    val colorCalculator: StyleDeviceDaoHolder,
    val dataStore: DataStoreRepository
) : BaseViewModel() {

    val isCalculating: MutableState<Boolean> = mutableStateOf(false)
    val resultLiveData = MutableLiveData<UUID>()
    /**
     * switchMap drops the stream for the previous UUID and starts a fresh liveData builder for
     * each new one, passing the id and the builder scope to observeRecipe.
     */
    val resultState: LiveData<RecipeWithStyle?> = resultLiveData.switchMap { liveData { observeRecipe(it, this) } }

    val fermentationHintState: MutableState<String?> = mutableStateOf(null)
    val pendingInputState = StyleRangeState(mutableStateOf(null), this, 1)
    /**
     * Starts with the configured default project title rather than an empty value.
     */
    val sampleNameState = mutableStateOf(emptyString)

    val sliderValue1: MutableFloatState = mutableFloatStateOf(0f)
    val sliderValue2: MutableFloatState = mutableFloatStateOf(0f)
    val sliderValue3: MutableFloatState = mutableFloatStateOf(0f)
    val sliderValue4: MutableFloatState = mutableFloatStateOf(0f)
    /**
     * Starts at the average of srmColorRange, converted with the unit currently held in
     * dataStore.colorUnit; the cast fails at construction if that value is null or not a
     * ColorUnit.
     */
    val srmDisplayState: MutableFloatState = mutableFloatStateOf(
        ColorConverter.toSrm(
            srmColorRange.average(),
            LiveDataUtils.currentValue(dataStore.colorUnit) as ColorUnit
        )
    )
    val sliderValue5: MutableFloatState = mutableFloatStateOf(0f)
    val sliderValue6: MutableFloatState = mutableFloatStateOf(0f)
    val sliderValue7: MutableFloatState = mutableFloatStateOf(0f)
    val sliderValue8: MutableFloatState = mutableFloatStateOf(0f)
    val sliderValue9: MutableFloatState = mutableFloatStateOf(0f)
    val sliderValue10: MutableFloatState = mutableFloatStateOf(0f)
    val specificGravityInput = mutableStateOf<String?>(null)
    val finalGravityInput = mutableStateOf<String?>(null)
    val abvInput = mutableStateOf<String?>(null)
    val ibuInput = mutableStateOf<String?>(null)
    /**
     * Prefilled from the current app's default, or null when the app defines none; validateInputs
     * requires this text to parse as an Int.
     */
    val fermentationDaysInput =
        mutableStateOf<String?>(JalreZoApp.currentApp.defaultFermentationDays?.toString())
    val colorInput = mutableStateOf<String?>(null)
    val extraInput = mutableStateOf<String?>(null)
    val limitInput: MutableState<String?> = mutableStateOf(null)
    val efficiencyInput: MutableState<String?> = mutableStateOf(null)
    val platoInput: MutableState<String?> = mutableStateOf(null)
    val ebcInput: MutableState<String?> = mutableStateOf(null)
    val carbonationInput: MutableState<String?> = mutableStateOf(null)
    val volumeInput: MutableState<String?> = mutableStateOf(null)
    val specificGravityRangeState = mutableStateOf(specificGravityRange)
    val finalGravityRangeState = mutableStateOf(finalGravityRange)
    val abvRangeState = mutableStateOf(abvRange)
    /**
     * ibuRangeState bounds ibuInput with the app-configured range, while bitternessRangeState
     * below holds the fixed 8 to 50 range and bounds limitInput instead.
     */
    val ibuRangeState = mutableStateOf(configuredRange)
    val srmRangeState = mutableStateOf(srmColorRange)
    val bitternessRangeState: MutableState<MinMax> = mutableStateOf(ibuRange)
    val efficiencyRangeState: MutableState<MinMax> = mutableStateOf(efficiencyRange)
    val platoRangeState: MutableState<MinMax> = mutableStateOf(platoRange)
    val ebcRangeState: MutableState<MinMax> = mutableStateOf(ebcRange)
    val carbonationRangeState: MutableState<MinMax> = mutableStateOf(carbonationRange)
    val volumeRangeState: MutableState<MinMax> = mutableStateOf(volumeRange)
    val validityData = MutableLiveData(false)

    /**
     * Same instance as validityData, so observers of either one see every posted result.
     */
    val validityLiveData: MutableLiveData<Boolean> = validityData

    companion object {
        val emptyString = JalreZoApp.getAppConfig().defaultProjectTitle
        val specificGravityRange = MinMax(1.0, 1.2, 3)
        val finalGravityRange = MinMax(0.9, 1.2, 3)
        val abvRange = MinMax(0.0, 25.0, 1)
        val configuredRange = JalreZoApp.currentApp.appConfig.ibuMinMaxDefault
        /**
         * Spans every valid index of colorsFromSrm, from 0 up to its last index.
         */
        val srmColorRange: MinMax = MinMax(0, ToolBeerColorConverterInputItem.colorsFromSrm.lastIndex, 0)
        val ibuRange: MinMax = MinMax(8.0, 50.0, 1)
        val efficiencyRange = MinMax(30.0, 85.0, 1)
        val platoRange = MinMax(0.0, 25.0, 1)
        val ebcRange = MinMax(0.0, 20.0, 1)
        val carbonationRange = MinMax(2.0, 5.0, 1)
        val volumeRange = MinMax(0.0, 500.0, 1)
    }

    /**
     * Because it reads the range states at call time, it has to be called again after any input or
     * range change for the posted flag to stay current.
     */
    fun validateInputs() {
        val bitterness: Int? = fermentationDaysInput.value?.toIntOrNull()
        // Base rule: the fermentation days text must parse as a whole number and a hint must be
        // set; for example "14" passes, while "14.5" and null fail.
        val isValid: Boolean =
            bitterness != null && fermentationHintState.value != null
        // The range checks only apply while no range input is pending
        val overallValid = if (pendingInputState.value == null) {
            val specificGravity = specificGravityInput.value?.parseDecimal()?.toDouble()
            // Specific gravity is required, so a null or unparsable value fails; 1.05 passes and
            // 1.25 fails the default 1.0 to 1.2 range, and because the bounds are widened to Float
            // first, 1.2 itself still passes.
            val relevantValid =
                specificGravity != null && specificGravity <= specificGravityRangeState.value.maximum.toFloat() && specificGravityRangeState.value.minimum.toFloat() <= specificGravity
            val finalGravity = finalGravityInput.value?.parseDecimal()?.toDouble()
            // Final gravity is also required, against a default range of 0.9 to 1.2.
            val finalGravityValid =
                finalGravity != null && finalGravity <= finalGravityRangeState.value.maximum.toFloat() && finalGravityRangeState.value.minimum.toFloat() <= finalGravity
            val abv = abvInput.value?.parseDecimal()?.toDouble()
            // The remaining fields are optional: && binds tighter than ||, so a null value passes
            // and only a present value is range-checked; for example, abv 12.5 passes and 30
            // fails.
            val abvValid = abv == null || abv <= abvRangeState.value.maximum.toFloat() && abvRangeState.value.minimum.toFloat() <= abv
            // This field is parsed with parseDecimal, so an input of "20.5" is range-checked like
            // any other value.
            val bitternessValue = ibuInput.value?.parseDecimal()?.toDouble()
            val bitternessValid =
                bitternessValue == null || ibuRangeState.value.minimum.toFloat() <= bitternessValue && bitternessValue <= ibuRangeState.value.maximum.toFloat()
            val limit = limitInput.value?.parseDecimal()?.toDouble()
            // limitInput is checked against bitternessRangeState, not ibuRangeState.
            val limitValid =
                limit == null || limit <= bitternessRangeState.value.maximum.toFloat() && bitternessRangeState.value.minimum.toFloat() <= limit
            val efficiency = efficiencyInput.value?.parseDecimal()?.toDouble()
            val efficiencyValid =
                efficiency == null || efficiency <= efficiencyRangeState.value.maximum.toFloat() && efficiencyRangeState.value.minimum.toFloat() <= efficiency
            val plato = platoInput.value?.parseDecimal()?.toDouble()
            val platoValid =
                plato == null || plato <= platoRangeState.value.maximum.toFloat() && platoRangeState.value.minimum.toFloat() <= plato
            val ebc = ebcInput.value?.parseDecimal()?.toDouble()
            val ebcValid =
                ebc == null || ebc <= ebcRangeState.value.maximum.toFloat() && ebcRangeState.value.minimum.toFloat() <= ebc
            val carbonation = carbonationInput.value?.parseDecimal()?.toDouble()
            val carbonationValid =
                carbonation == null || carbonation <= carbonationRangeState.value.maximum.toFloat() && carbonationRangeState.value.minimum.toFloat() <= carbonation
            val volume = volumeInput.value?.parseDecimal()?.toDouble()
            val volumeValid =
                volume == null || volume <= volumeRangeState.value.maximum.toFloat() && volumeRangeState.value.minimum.toFloat() <= volume
            val fermentationDays = fermentationDaysInput.value?.toIntOrNull()
            // Accepts 0 to 730 inclusive; a null count passes here but still fails overall through
            // isValid.
            val fermentationValid = fermentationDays == null || fermentationDays >= 0 && fermentationDays < 731
            relevantValid && finalGravityValid && abvValid && bitternessValid && limitValid && efficiencyValid && platoValid && ebcValid && carbonationValid && volumeValid && fermentationValid && isValid
        } else {
            // While a range input is pending, only the base rule applies and every field value is
            // ignored.
            isValid
        }
        // postValue hands the flag to the main thread, so observers see it after this method
        // returns, and the method may be called from any thread; several quick posts can collapse
        // into only the last one.
        validityData.postValue(overallValid)
    }
}
