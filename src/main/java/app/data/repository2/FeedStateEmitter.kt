package app.data.repository2

import Pb.j_2
import app.feed.FeedNotFound
import app.result.ErrorResult
import app.result.SuccessResult
import com.jalrezo.masterapp.data.model.local.Feed

class FeedStateEmitter(private val feed: Feed?, private val feedName: String?) {
	suspend operator fun invoke(collector: j_2<Any?>) {
		// A missing feed becomes an ErrorResult whose FeedNotFound carries feedName, which may
		// itself be null.
		if (feed == null) {
			collector.c(ErrorResult(FeedNotFound(feedName)))
		} else {
			collector.c(SuccessResult(feed))
		}
	}
}
