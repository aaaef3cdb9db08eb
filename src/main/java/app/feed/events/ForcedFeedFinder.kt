/*
 * Emits Loading, fetches feeds once, and reports the first forced feed not yet seen. If there is
 * none it reports FeedLoading. An error gives a Unit business error, and offline gives
 * FeedLoading.
 */
package app.feed.events

import app.characteristic.CharacteristicUseCase
import app.result.ErrorResult
import app.result.OfflineResult
import app.result.Resource
import app.result.SuccessResult
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.flow.FlowCollector

class ForcedFeedFinder(private val useCase: CharacteristicUseCase) {

    suspend fun find(collector: FlowCollector<Resource<Any>>) {
        collector.emit(Resource.Loading)
        when (val result = useCase.fetchFeeds()) {
            is SuccessResult -> {
                // Only the first match in list order is taken. For example, with [forced and seen,
                // forced and unseen, forced and unseen], the second feed is picked.
                val forcedFeed = (result.data as List<Feed>).firstOrNull {
                    it.forced && !it.hasSeen
                }
                // No forced feed, or every forced feed already seen, gives FeedLoading.
                if (forcedFeed == null) {
                    collector.emit(Resource.Success(FeedLoading))
                } else {
                    collector.emit(Resource.Success(ShowForcedFeed(forcedFeed)))
                }
            }
            is ErrorResult -> collector.emit(Resource.BusinessRuleError(Unit))
            is OfflineResult -> collector.emit(Resource.Offline(FeedLoading))
        }
    }

}
