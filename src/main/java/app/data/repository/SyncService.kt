package app.data.repository

import app.datastore.DataStoreRepository
import android.content.Context
import app.brewing.AbvMethodSelector
import app.data.model2.AppSettings
import app.data.model2.GlobalSettings
import app.data.model2.MeasureTypeSettings
import app.data.repository2.AbvRecordingRepository
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.RecipeRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl
import app.data.repository2.RecordingLabelRepositoryImpl
import app.data.repository2.StyleDeviceDaoHolder
import app.feed.LocalDao
import app.feed.LogRepository
import com.jalrezo.masterapp.data.model.remote.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

private const val MAX_RECORDS_PER_PUSH = 100

class SyncService(
    val context: Context,
    val logger: LogRepository,
    val preferences: UserProvider,
    val apiService: ApiService,
    val localStore: LocalDao,
    val database: ProjectDataRepositoryImpl,
    val cache: AbvRecordingRepository,
    val calculator: RecipeRepositoryImpl,
    val converter: RecordingLabelRepositoryImpl,
    val globalSource: RecordingCustomValueRepositoryImpl,
    val dataRepository: StyleDeviceDaoHolder,
    val dataRepository2: DataStoreRepository,
    dispatcher: CoroutineDispatcher
) {

    var active = false

    var pending = false

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcher)


    suspend fun processInBatches(
        unsynced: List<Recording>,
        markSynced: MarkSyncedCoroutine
    ) {
        // 250 records become batches of 100, 100 and 50; an empty list yields no batches and
        // returns early.
        val batches = unsynced.chunked(MAX_RECORDS_PER_PUSH)
        if (unsynced.isEmpty()) {
            return
        }
        for (batch in batches) {
                // A failed batch is skipped without marking anything, so its records stay unsynced
                // while later batches are still sent.
                val result = try {
                    apiService.uploadMeasurements(batch)
                } catch (e: Throwable) {
                    null
                }
                // Only the recordings the server reports back are marked synced, not the whole
                // batch.
                result?.getOrNull()?.let { synced ->
                    markSynced(synced)
                }
            // Pause between batches, but not after the last one.
            if (batches.size > 1 && batch != batches.last()) {
                delay(500)
            }
        }
    }

    suspend fun loadGlobalSettings(serverData: UserPreferences) {
        val remoteAppSettings = serverData.app
        if (remoteAppSettings != null) {
            pushSettings(remoteAppSettings.densitymeter)
            syncPreferences(remoteAppSettings.refractometer)
            // A remote method missing from the local list is ignored and the saved method is kept.
            remoteAppSettings.abvCalculationMethod?.let { remoteMethodBackend ->
                val localMethod = remoteMethodBackend
                val available = AbvMethodSelector.availableAbvMethods()
                if (available.contains(localMethod)) {
                    dataRepository2.saveAbvMethod(localMethod)
                }
            }
            syncUnits(remoteAppSettings)
        }
        // Global settings are applied even when the app section is null.
        pushDeviceSettings(serverData.global)
    }

}
