/*
 * Emits exactly one result to the collector: an error carrying the feed name when no feed was
 * given, otherwise a success wrapping the feed.
 */
package app.data.repository2

import kotlinx.coroutines.flow.FlowCollector
import app.feed.FeedNotFound
import app.result.ErrorResult
import app.result.SuccessResult
import com.jalrezo.masterapp.data.model.local.Feed

class FeedStateEmitter(private val feed: Feed?, private val feedName: String?) {
	suspend operator fun invoke(collector: FlowCollector<Any?>) {
		if (feed == null) {
			collector.emit(ErrorResult(FeedNotFound(feedName)))
		} else {
			collector.emit(SuccessResult(feed))
		}
	}
}
