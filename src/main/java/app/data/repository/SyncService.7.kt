package app.data.repository

import app.feed.LocalDao
import Z4.LogRepository
import android.content.Context
import android.util.Log
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.AdditionalValueType
import com.jalrezo.masterapp.enums.LogLevel
import app.data.model.RecordingValueType
import app.data.repository2.LogRepositoryImpl
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl

class SyncService(
    private val context: Context,
    private val logger: LogRepository,
    private val preferences: UserProvider,
    private val apiService: ApiService,
    private val localStore: LocalDao,
    private val database: ProjectDataRepositoryImpl,
    private val globalSource: RecordingCustomValueRepositoryImpl
) {

    // Flags

    private var syncInProgress = false
    private var enabled = false

    // Additional Values

    suspend fun syncAdditionalValues() {
        // try push local values
        val customValuesList = globalSource.getSyncable()
        val syncCustomValuesList: List<AdditionalValueType> =
            customValuesList.map { globalSource.toApiModel(it) }
        (logger as LogRepositoryImpl).log(
            "customValues to sync: $syncCustomValuesList",
            LogLevel.debug,
            "SyncService",
            null
        )
        // An empty list sends no request.
        if (syncCustomValuesList.isNotEmpty()) {
            // a failed request leaves the response null
            val postUserAdditionalValues = try {
                apiService.updateAdditionalValues(options = syncCustomValuesList)
            } catch (e: Throwable) {
                // Any push failure becomes null, which skips the state update but still lets the
                // pull run.
                null
            }
            Log.d("SyncService", "postUserAdditionalValues response: $postUserAdditionalValues")

            // set local item state
            postUserAdditionalValues?.getOrNull()?.let { postCustomValues ->
                postCustomValues.forEach { postCustomValueItem ->
                    customValuesList.forEach { customValueModel ->
                        if (postCustomValueItem.name == customValueModel.apiName) {
                            // Matching is by name; local values the response does not echo back
                            // keep their previous sync state.
                            customValueModel.syncState = SyncState.synced
                        }
                    }
                }
                globalSource.updateAndSync(customValuesList, false)
            }
        }

        // try pull values
        try {
            // getOrThrow turns a failed result into an exception, so the catch below logs it and
            // no local value is deleted.
            val getUserAdditionalValues = apiService.getAdditionalValues().getOrThrow()
            val globalList = getUserAdditionalValues.map { customValue ->
                RecordingValueType(customValue.name).also {
                    // Values from the server are marked synced.
                    it.syncState = SyncState.synced
                }
            }
            globalSource.upsertAndSync(globalList, false)
            Log.d("SyncService", "getUserAdditionalValues response: $globalList")

            val localCustomValues = globalSource.getAll()

            // remove locals not in global list
            val localNotInGlobal = localCustomValues.filter { local ->
                globalList.all { global -> global.apiName != local.apiName } && local.isDeletable
            }
            localNotInGlobal.forEach { localCustomValue ->
                globalSource.deleteOffline(localCustomValue)
            }
        } catch (ex: Exception) {
            (logger as LogRepositoryImpl).log(
                "Failed loading user additional values with error: $ex",
                LogLevel.error,
                "SyncService",
                null
            )
        }
    }
}
