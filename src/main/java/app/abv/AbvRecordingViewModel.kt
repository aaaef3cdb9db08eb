/*
 * Holds the settings, unit, recording and sync dependencies that the ABV extension functions use,
 * and turns each UUID posted to requestTrigger into a live recording stream.
 */
package app.abv

import analytics.SettingsRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.data.repository.SyncService
import app.data.repository2.AbvRecordingRepository
import app.mvi.BaseViewModel
import measurement3.MeasureUnitFactory
import java.util.UUID

class AbvRecordingViewModel(
    val dataStoreRepository: SettingsRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val abvRecordingRepository: AbvRecordingRepository,
    val syncService: SyncService
) : BaseViewModel() {
    /**
     * recordings emits nothing until a UUID is posted here, and switchMap drops the previous id's
     * LiveData when a new one arrives.
     */
    val requestTrigger = MutableLiveData<UUID>()

    // Reloads the recording whenever a new id is posted to requestTrigger
    val recordings =
        requestTrigger.switchMap {
            loadRecording(it)
        }
}
