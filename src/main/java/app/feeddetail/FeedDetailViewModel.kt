/*
 * Holds feed detail state: the route from saved state supplies the feed id, and handleEvent logs
 * an appearance event with that id, then collects the repository's flow for it through
 * DetailStateCollector, which updates state via dispatch.
 */
package app.feeddetail

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.feed.events.FeedQuery
import app.feed.events.UpdateFeedHasSeen
import app.feed2.FeedDetail
import app.mvi.MviStore

class FeedDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsLogger,
    private val feedRepository: FeedQuery,
    val feedUseCase: UpdateFeedHasSeen
) : MviStore<FeedDetailState>(FeedDetailState(true, null), FeedDetailReducer()) {

    override suspend fun handleEvent() {
        analytics.logEvent(savedArgs, "feed_detail_appear")
        // collect suspends for as long as the flow keeps emitting.
        feedRepository.observe(route.id).collect(DetailStateCollector(this))
    }

    val route = savedStateHandle.toRoute<FeedDetail>()

    private val savedArgs: Bundle by lazy { bundleOf("id" to route.id) }
}
