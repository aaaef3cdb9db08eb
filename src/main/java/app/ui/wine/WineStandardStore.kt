package app.ui.wine

import analytics.PreferenceKeys
import analytics.SettingsRepository
import androidx.datastore.preferences.core.edit
import com.jalrezo.masterapp.enums.FermentationEnum

/** Stores the chosen alcohol formula, read back through fermentationMethod. */
suspend fun SettingsRepository.storeFermentation(fermentation: FermentationEnum) {
    dataStore.edit { it[PreferenceKeys.alcoholCalculationFormula] = fermentation.configName }
}

/** Stores the wine standard constant, read back through wineStandardConstantFlow. */
suspend fun SettingsRepository.saveFloat(value: Float) {
    dataStore.edit { it[PreferenceKeys.wineStandardConstant] = value }
}
