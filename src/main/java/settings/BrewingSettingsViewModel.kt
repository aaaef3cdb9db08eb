package settings

import analytics.DataStoreRepository
import analytics.PreferenceKeys
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.brewing.CalculationMode
import app.mvi.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The general calculation settings: the formula beer energy is calculated with. */
class BrewingSettingsViewModel(val dataStoreRepository: DataStoreRepository) : BaseViewModel() {
    val calculationMode: Flow<CalculationMode> = dataStoreRepository.calculationMode

    fun selectCalculationMode(mode: CalculationMode) {
        viewModelScope.launch(block = LoadCalculationModeCoroutine(this, CalculationModeHolder(mode)))
    }
}

/** The energy formula picked on the screen. */
data class CalculationModeHolder(val calculationMode: CalculationMode)

/** Stores the picked energy formula, which the energy values of a project are then calculated with. */
class LoadCalculationModeCoroutine(
    private val viewModel: BrewingSettingsViewModel,
    private val holder: CalculationModeHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataStoreRepository.dataStore.edit { preferences ->
            preferences[PreferenceKeys.energyCalculationFormula] = holder.calculationMode.name
        }
    }
}
