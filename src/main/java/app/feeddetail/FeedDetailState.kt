package app.feeddetail

import app.mvi.MviAction
import app.mvi.Reducer
import com.jalrezo.masterapp.data.model.local.Feed

/** The feed detail screen: loading until the feed is read, then the feed (null while unknown). */
data class FeedDetailState(val isLoading: Boolean, val feed: Feed?)

sealed class FeedDetailAction : MviAction

data class UpdateLoading(val isLoading: Boolean) : FeedDetailAction()

data class UpdateFeed(val feed: Feed) : FeedDetailAction()

/** Each action replaces one field of the state. */
class FeedDetailReducer : Reducer<FeedDetailState, FeedDetailAction> {
    override fun reduce(state: FeedDetailState, event: FeedDetailAction): Pair<FeedDetailState, Nothing?> =
        when (event) {
            is UpdateLoading -> Pair(state.copy(isLoading = event.isLoading), null)
            is UpdateFeed -> Pair(state.copy(feed = event.feed), null)
        }
}
