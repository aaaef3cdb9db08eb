package app.data.repository

import analytics.SettingsRepository
import android.content.Context
import android.util.Log
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.RecipeRepositoryImpl
import app.feed.LocalDao
import app.feed.LogRepository
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.delay

// Holds the fields and the recipe syncing routine.
// The routine loads the syncable recipes, converts them to API models, uploads
// them in batches with a pause between batches, and marks the accepted ones as synced.
class SyncService(
    private val apiService: ApiService,
    private val dataRepository: ProjectDataRepositoryImpl,
    private val socialActions: SocialActions,
    private val calculator: RecipeRepositoryImpl,
    private val logger: LogRepository,
    private val localStore: LocalDao,
    private val dataRepository2: SettingsRepository,
    private val context: Context
) {
    private var syncInProgress = false

    suspend fun syncRecipes() {
        val syncables = calculator.getAllSyncable()
        val recipesToSync = syncables.map { calculator.toApiModel(it) }
        logger.log("recipesToSync: $recipesToSync", LogLevel.debug, "SyncService", null)
        if (recipesToSync.isEmpty()) return

        // Uploads go in batches of 100, so 250 recipes make three requests (100, 100, 50) with two
        // pauses between them.
        val recipeChunks = recipesToSync.chunked(100)
        for (chunk in recipeChunks) {
            // A thrown upload error becomes null, so that batch stays unsynced and the loop moves
            // on to the next batch.
            val recipesResponse = runCatching { apiService.uploadRecipes(chunk) }.getOrNull()
            Log.d("SyncService", "recipesResponse: $recipesResponse")
            val uploadedRecipes = recipesResponse?.getOrNull()
            if (uploadedRecipes != null) {
                // Update only recipes that the server actually received
                syncables.forEach { entity ->
                    if (uploadedRecipes.any { serverProject -> serverProject.id == entity.id }) {
                        // Matched by id, so only recipes the server returned in this batch are
                        // marked synced.
                        entity.syncState = SyncState.synced
                    }
                }
                calculator.updateAndSync(syncables, false)
            }
            if (recipeChunks.size > 1) {
                val isLast = chunk == recipeChunks.last()
                if (!isLast) {
                    // The pause runs only between batches, never after the last one.
                    delay(500L)
                }
            }
        }
    }
}
