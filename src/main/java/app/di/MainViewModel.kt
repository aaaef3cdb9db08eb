/*
 * Holds the use case and repositories that this package's top-level coroutines reach through the
 * instance passed to them, and exposes the forced feed as LiveData.
 */
package app.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.jalrezo.masterapp.data.model.local.Feed
import app.feed.events.FeedQuery
import app.feed.events.FeedState
import app.result.Resource
import kotlinx.coroutines.flow.transformLatest
import app.data.model.Project
import app.mvi.BaseViewModel
import app.feed.LocalDao
import analytics.SettingsRepository
import app.logging2.DeleteOldLogsUseCase
import app.data.repository.UserProvider

class MainViewModel(
    val deleteOldLogsUseCase: DeleteOldLogsUseCase,
    feedQuery: FeedQuery,
    @JvmField val userProvider: UserProvider,
    val projectRepository: LocalDao,
    val dataStoreRepository: SettingsRepository
) : BaseViewModel() {
    /**
     * transformLatest cancels the mapping of an older resource when a newer one arrives.
     * asLiveData starts collecting on io once the LiveData becomes active.
     */
    val liveData: LiveData<Feed?> = feedQuery.observe(Unit).transformLatest<Resource<Any>, Feed?> { forcedFeedResource ->
        feedDataCoroutine(this, forcedFeedResource as Resource<FeedState>)
    }.asLiveData(io)

    /** On the first start: marks the intro as shown. */
    suspend fun loadInitial() = resetDataStoreCoroutine()

    /** Deletes the old log entries. */
    suspend fun clearLogs() = deleteOldLogsCoroutine(this)

    /** Inserts the default project on the first run (see insertRecordCoroutine). */
    suspend fun insertProject(project: Project) = insertRecordCoroutine(this, project)
}
