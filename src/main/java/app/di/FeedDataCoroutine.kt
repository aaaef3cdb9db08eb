/*
 * Turns one forced-feed resource into exactly one emission: the feed for ShowForcedFeed, or null
 * for a non-success resource or FeedLoading.
 */
package app.di

import com.jalrezo.masterapp.data.model.local.Feed
import app.feed.events.FeedLoading
import app.feed.events.FeedState
import app.feed.events.ShowForcedFeed
import kotlinx.coroutines.flow.FlowCollector
import kotlin.NoWhenBranchMatchedException
import app.result.Resource

suspend fun feedDataCoroutine(
    flowCollector: FlowCollector<Feed?>,
    forcedFeedResource: Resource<FeedState>
) {
    val feed = if (forcedFeedResource is Resource.Success) {
        // Any state other than the two handled here throws NoWhenBranchMatchedException and emits
        // nothing.
        when (val data = forcedFeedResource.data) {
            is FeedLoading -> {
                flowCollector.emit(null)
                return
            }
            is ShowForcedFeed -> data.feed
            else -> throw NoWhenBranchMatchedException()
        }
    } else {
        flowCollector.emit(null)
        return 
    }
    flowCollector.emit(feed)
}
