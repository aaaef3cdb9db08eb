/*
 * Persists an edited ABV recording and the chosen calculation method, then starts syncing, all in
 * one coroutine tied to viewModelScope.
 */
package app.abv

import androidx.lifecycle.viewModelScope
import app.data.model.ABVRecording
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import kotlinx.coroutines.launch

fun AbvRecordingViewModel.calculateAbv(
    recordToBeUpdated: ABVRecording,
    method: ABVCalculationMethod
) {
    viewModelScope.launch {
        abvRecordingRepository.update(recordToBeUpdated)
        // The steps run in order, so the method is saved before either sync call starts.
        dataStoreRepository.saveAbvMethod(method)
        syncService.syncUserPreferences()
        syncService.requestSync()
    }
}
