/*
 * Turns the feed query's results into a LiveData count for the UI and reads the current app type
 * once, when the view model is built.
 */
package app.project

import analytics.DataStoreRepository
import app.brewing.AppStateAccessor
import app.feed.LogRepository
import app.feed.events.FeedQuery
import app.feed.events.FeedQueryResult
import app.mvi.BaseViewModel
import androidx.lifecycle.asLiveData
import app.result.Resource
import kotlinx.coroutines.flow.transformLatest

class AppViewModel(
    val logRepository: LogRepository,
    val dataStoreRepository: DataStoreRepository,
    feedQuery: FeedQuery
) : BaseViewModel() {

    val appType = AppStateAccessor.getCurrentApp()
    var initialized = false

    /**
     * transformLatest cancels work for an older emission when a newer one arrives. Every
     * non-success state, and any success whose data is not a FeedQueryResult (null included),
     * becomes 0, so observers always get a number.
     */
    val appState = feedQuery.execute(Unit).transformLatest {
        when (it) {
            is Resource.Success -> {
                val count = when (val data = it.data) {
                    is FeedQueryResult -> data.count
                    else -> 0
                }
                emit(count)
            }
            else -> emit(0)
        }
    }.asLiveData(io)
}
