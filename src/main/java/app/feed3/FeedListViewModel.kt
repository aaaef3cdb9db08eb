package app.feed3

import analytics.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import app.feed.events.FeedQuery
import app.mvi.MviStore
import app.mvi.Reducer
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The news feed list; the feeds load when the state is first collected and again on [refresh]. */
class FeedListViewModel(
    private val getFeeds: FeedQuery,
    val analytics: AnalyticsLogger,
) : MviStore<FeedListState>(FeedListState(), FeedListReducer()) {

    override suspend fun handleEvent() {
        getFeeds.observe(Unit).collect(FeedResultCollector(false, this))
    }

    /** Fetches again; the state shows refreshing rather than loading meanwhile. */
    fun refresh(): Job = viewModelScope.launch {
        getFeeds.observe(Unit).collect(FeedResultCollector(true, this@FeedListViewModel))
    }

    /** Asks the screen to close. */
    fun close() {
        eventChannel.trySend(CloseFeed)
    }
}

data class FeedListState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isOffline: Boolean = false,
    val feeds: List<Feed> = emptyList(),
)

/** The event that closes the feed list. */
data object CloseFeed

class UpdateFeedList(val feeds: List<Feed>) : FeedUpdate()

/** Each update replaces one field of the state. */
class FeedListReducer : Reducer<FeedListState, FeedUpdate> {
    override fun reduce(state: FeedListState, event: FeedUpdate): Pair<FeedListState, Nothing?> =
        when (event) {
            is UpdateLoading -> Pair(state.copy(isLoading = event.isLoading), null)
            is UpdateRefreshing -> Pair(state.copy(isRefreshing = event.isRefreshing), null)
            is UpdateOffline -> Pair(state.copy(isOffline = event.isOffline), null)
            is UpdateFeedList -> Pair(state.copy(feeds = event.feeds), null)
            else -> Pair(state, null)
        }
}
