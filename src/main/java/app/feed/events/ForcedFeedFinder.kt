package app.feed.events

import app.data.CharacteristicUseCase
import app.result.ErrorResult
import app.result.OfflineResult
import app.result.Resource
import app.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

class ForcedFeedFinder(private val useCase: CharacteristicUseCase) {

    suspend fun find(collector: FlowCollector<Resource<Any>>) {
        collector.emit(Resource.Loading)
        when (val result = useCase.fetchFeeds()) {
            is SuccessResult -> {
                // The first match in fetch order wins. Any other forced, unseen feeds are not
                // reported here.
                val forcedFeed = result.data.firstOrNull {
                    it.forced && !it.hasSeen
                }
                if (forcedFeed == null) {
                    collector.emit(Resource.Success(PurgeContinuation))
                } else {
                    collector.emit(Resource.Success(ShowForcedFeed(forcedFeed)))
                }
            }
            is ErrorResult -> collector.emit(Resource.BusinessRuleError(Unit))
            is OfflineResult -> collector.emit(Resource.Offline(PurgeContinuation))
        }
    }

}
