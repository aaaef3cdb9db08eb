package app.data.repository

import android.content.Context
import android.util.Log
import analytics.SettingsRepository
import app.data.repository2.AbvRecordingRepository
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.RecipeRepositoryImpl
import app.data.repository2.StyleDeviceDaoHolder
import app.feed.LocalDao
import app.feed.LogRepository
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.UnitEnum
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

class SyncService(
    @param:ApplicationContext private val context: Context,
    private val authService: AuthService,
    private val apiService: ApiService,
    private val projectDao: LocalDao,
    private val projectRepo: ProjectDataRepositoryImpl,
    private val abvRecordingRepo: AbvRecordingRepository,
    private val recipeRepo: RecipeRepositoryImpl,
    private val styleDeviceRepo: StyleDeviceDaoHolder,
    private val settingsRepo: SettingsRepository,
    private val logger: LogRepository
) {
    private val syncScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var syncInProgress = false
    var enabled: Boolean = false

    suspend fun syncAll() {
        // A sync is skipped without an auth token, and while another run is still in progress.
        if (authService.getAuthToken() == null || syncInProgress) return
        syncInProgress = true
        syncRecipes()
        syncProjects()
        syncProjectData()
        syncLabels()
        syncAdditionalValues()
        syncLanraLia()
        // Local uploads run before remote data is pulled, and the local caches are reloaded
        // afterwards, so the UI sees the merged state.
        syncFromRemote()
        projectDao.fetchAllProjects()
        recipeRepo.loadRecipes()
        syncInProgress = false
    }


    suspend fun syncLanraLia() {
        val localLanraLia = abvRecordingRepo.dao.getUnsyncedRecordings()
        val lanraLiaToSync: List<ApiAbvRecording> = localLanraLia.map { abvRecordingRepo.toApiModel(it) }
        logger.log("lanraLiaToSync: $lanraLiaToSync", LogLevel.debug, "SyncService", null)
        // Uploads go in batches of 100. For example, 250 recordings become chunks of 100, 100 and
        // 50, with two 500 ms pauses between them.
        val chunks = lanraLiaToSync.chunked(100)
        if (lanraLiaToSync.isEmpty()) return
        for (chunk in chunks) {
            // Both a thrown exception and a failed Result end up as null, so those recordings stay
            // unsynced and are retried on the next run.
            val result = runCatching { apiService.uploadLanraLia(chunk) }.getOrNull()
            Log.d("SyncService", "lanraLiaSyncResponse: $result")
            val response = result?.getOrNull()
            if (response != null) {
                // Only recordings whose id appears in this chunk's response are marked synced.
                localLanraLia.forEach { rec ->
                    if (response.any { it.id == rec.recordingId }) {
                        rec.syncState = SyncState.synced
                    }
                }
                abvRecordingRepo.updateAndSync(localLanraLia, false)
            }

            // Pause between uploads when more chunks follow
            if (chunks.size > 1 && chunk != chunks.last()) {
                delay(500)
            }
        }
    }

    /**
     * we have to iterate a map of params like this
     * <UnitEnum name>_param_<suffix>=<value>
     * and save each value for its unit
     */
    suspend fun applyUnitParams(params: Map<String, Number>) {
        params.forEach { (key, doubleValFromRemote) ->
            val parts = key.split("_param_")
            // Keys without exactly one "_param_" are ignored, and the suffix after it is not used.
            if (parts.size == 2) {
                val unitString = parts[0]
                // valueOf throws IllegalArgumentException if the prefix is not an exact UnitEnum
                // name.
                val unitEnum = com.jalrezo.masterapp.enums.UnitEnum.valueOf(unitString)
                settingsRepo.saveParameter(unitEnum, doubleValFromRemote.toDouble().toFloat())
            }
        }
    }

}
