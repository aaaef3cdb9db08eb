package app.feed.events

import app.result.AsyncResult
import app.result.ErrorResult
import app.result.OfflineResult
import app.result.Resource
import app.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

class ResultEventEmitter {
    /**
     * Success and offline both wrap the Int in FeedQueryResult. An error carries only Unit, so its
     * details do not reach the collector.
     */
    suspend fun emitResult(
        collector: FlowCollector<Resource<Any>>,
        result: AsyncResult
    ) {
        when (result) {
            is SuccessResult -> {
                collector.emit(Resource.Success(FeedQueryResult(result.data as Int)))
            }
            is OfflineResult -> {
                collector.emit(Resource.Offline(FeedQueryResult(result.data as Int)))
            }
            is ErrorResult -> collector.emit(Resource.BusinessRuleError(Unit))
        }
    }
}
