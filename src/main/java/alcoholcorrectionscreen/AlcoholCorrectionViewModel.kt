/*
 * Offers the refractometer correction methods and writes the chosen one to DataStore; the current
 * choice is read from the repository's flow.
 */
package alcoholcorrectionscreen

import analytics.DataStoreRepository
import analytics.PreferenceKeys
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.FermentationEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The SmartRef alcohol correction: which refractometer formula corrects fermenting wort. */
class AlcoholCorrectionViewModel(val dataStoreRepository: DataStoreRepository) : BaseViewModel() {
    companion object {
        /**
         * This order is the order of the rows on screen.
         */
        val methods = listOf(
            FermentationEnum.refractometerStandard,
            FermentationEnum.refractometerSeanTerrill,
            FermentationEnum.refractometerNone,
        )
    }

    val correctionMethod: Flow<FermentationEnum> = dataStoreRepository.refractometerFermentationMethod

    fun selectCorrectionMethod(method: FermentationEnum) {
        // The write runs in viewModelScope and the call returns before it finishes. It stores
        // configName under the same key that SettingsKeys.FERMENTATION_CONFIG names.
        viewModelScope.launch {
            dataStoreRepository.dataStore.edit { preferences ->
                preferences[PreferenceKeys.refractometerCorrectionFormula] = method.configName
            }
        }
    }
}
