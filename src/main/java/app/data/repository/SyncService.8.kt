package app.data.repository

import android.content.Context
import android.util.Log
import app.analytics.DataStoreRepository
import analytics.StoreColorUnitEffect
import analytics.StoreDoubleEffect
import analytics.WriteFermentationConfig
import analytics.WritePressureUnit
import app.data.model2.AppSettings
import app.data.model2.MeasureTypeSettings
import app.data.repository2.AbvRecordingRepository
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.RecipeRepositoryImpl
import app.data.repository2.RecordingLabelRepositoryImpl
import app.feed.LocalDao
import app.feed.LogRepository
import app.util.runOnScope
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Label
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineScope

class SyncService(
    private val context: Context,
    private val logger: LogRepository,
    private val preferences: UserProvider,
    private val apiService: ApiService,
    private val localStore: LocalDao,
    private val database: ProjectDataRepositoryImpl,
    private val cache: AbvRecordingRepository,
    private val calculator: RecipeRepositoryImpl,
    private val converter: RecordingLabelRepositoryImpl,
    private val dataRepository2: DataStoreRepository,
    private val scope: CoroutineScope
) {
    /**
     * Uploads pending labels before downloading, because the download step deletes local custom
     * labels the server lacks. Reversing the order would delete unsent labels before they are ever
     * sent.
     */
    suspend fun syncLabels() {
        val labelsToSync = converter.getSyncable()
        val apiLabels: List<Label> = labelsToSync.map { converter.toApiModel(it) }
        logger.log("labelAPIModelsToSync: $apiLabels", LogLevel.debug, "SyncService", null)
        // With nothing pending, no upload request is made.
        if (apiLabels.isNotEmpty()) {
            // Upload errors are swallowed so that the download below still runs.
            val labelsResponse = runCatching {
                apiService.updateUserLabels(apiLabels)
            }.getOrNull()
            Log.d("SyncService", "labelsResponse: $labelsResponse")
            // The result is nested, so both layers must succeed. Only labels whose apiName comes
            // back from the server are marked synced. The rest keep their state and are sent again
            // on the next call.
            labelsResponse?.getOrNull()?.let { labels ->
                labelsToSync.forEach { label ->
                    if (labels.any { it.name == label.apiName }) {
                        label.syncState = SyncState.synced
                    }
                }
                converter.updateAndSync(labelsToSync, false)
            }
        }
        try {
            // getOrThrow sends a failed fetch to the catch block. The upsert and the deletion are
            // then both skipped, so local labels survive a failed fetch.
            val labels = apiService.getUserLabels().getOrThrow().map {
                RecordingLabel(it.name).apply {
                    syncState = SyncState.synced
                }
            }
            converter.upsertAndSync(labels, false)
            // Local custom labels that the server no longer knows are removed
            converter.deleteOffline(
                converter.getAll().filter {
                    it.defaultType == null && it !in labels
                }
            )
        } catch (e: Exception) {
            logger.log("Failed loading user labels with error: $e", LogLevel.error, "SyncService", null)
        }
    }

    suspend fun syncPreferences(settings: MeasureTypeSettings) {
        val zalraNexPercent = settings.zalraNex
        runOnScope(dataRepository2.scope, StoreDoubleEffect(zalraNexPercent))

        val fermentationTime = settings.alcoholMethod
        runOnScope(dataRepository2.scope, WriteFermentationConfig(fermentationTime))

        val displayUnit = settings.primaryUnit
        dataRepository2.saveDisplayUnit(displayUnit)
        val sunsettedUnit = settings.secondaryUnit
        dataRepository2.saveSunsettedUnit(sunsettedUnit)
        val unitParams = settings.unitParameters
        applyUnitParams(unitParams)
    }

    suspend fun syncUnits(settings: AppSettings) {
        val colorUnit = settings.colorUnit
        runOnScope(dataRepository2.scope, StoreColorUnitEffect(colorUnit))
        runOnScope(dataRepository2.scope, WritePressureUnit(settings.pressureUnit))
    }

}
