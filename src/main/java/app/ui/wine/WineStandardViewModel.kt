/*
 * Holds the wine-standard screen's state: the chosen fermentation formula, read from
 * DataStoreRepository, and the editable constant text in inputState. On creation it loads the
 * stored constant into the text once. Selecting a formula or saving a constant writes to the
 * repository first, then syncs user preferences, then requests a sync. Saving returns a LiveData
 * that emits only when the value was in range and has been stored.
 */
package app.ui.wine

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.enums.FermentationEnum
import analytics.DataStoreRepository
import fermentation.FermentationMethodsFactory
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.feed.LogRepository
import app.mvi.BaseViewModel
import app.data.repository.SyncService
import measurement3.MeasureUnitFactory
import formatting.toFormattedString

class WineStandardViewModel(
    val dataStoreRepository: DataStoreRepository,
    logRepository: LogRepository,
    fermentationMethodsFactory: FermentationMethodsFactory,
    val syncService: SyncService,
    measureUnitsFactory: MeasureUnitFactory,
) : BaseViewModel() {

    /**
     * Starts empty and is filled by init. The screen reads and writes it directly, so it is the
     * only holder of the field text.
     */
    val inputState: MutableState<String> = mutableStateOf(value = "", policy = structuralEqualityPolicy())

    val temperature = dataStoreRepository.fermentationMethod

    init {
        viewModelScope.launch {
            // Only the first value of the flow is taken, so later changes to the stored constant
            // never overwrite what the user is typing.
            inputState.value = dataStoreRepository.wineStandardConstantFlow.first().toFormattedString()
        }
    }

    fun selectFormula(fermentation: FermentationEnum) {
        viewModelScope.launch {
            // Stored before the two sync calls, so they run only after the new choice has been
            // written.
            dataStoreRepository.storeFermentation(fermentation)
            syncService.syncUserPreferences()
            syncService.requestSync()
        }
    }

    /**
     * Each call starts a fresh liveData block. For example, text "140" is replaced by 136 in the
     * field and nothing is stored or emitted, while text "130" is stored, synced and answered with
     * one Unit.
     */
    fun saveWineStandardInput(value: Double): LiveData<Unit> = liveData {
        coroutineScope {
            // The range check reads the field text, and the checked constant is what gets stored.
            val parsed = inputState.value.toFloatOrNull()
            val constant: Float = parsed ?: FermentationEnum.wineStandardConstant
            // Out-of-range input is clamped into the field without being saved
            when {
                constant < 125f -> {
                    inputState.value = 125f.toFormattedString()
                }

                constant > 136f -> {
                    inputState.value = 136f.toFormattedString()
                }

                else -> {
                    inputState.value = constant.toFormattedString()
                    dataStoreRepository.saveFloat(constant)
                    syncService.syncUserPreferences()
                    syncService.requestSync()
                    // Emitted only in this branch, so observers receive nothing when the input was
                    // clamped.
                    emit(Unit)
                }
            }
        }
    }
}
