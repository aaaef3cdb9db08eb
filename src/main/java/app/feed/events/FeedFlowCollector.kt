/*
 * Streams feed results to a collector. It emits Loading, then builds a feed flow that maps each
 * observed value through FeedsResultMapper. It then runs one fetch: on success it forwards that
 * flow, offline maps it once more through FeedListMapper, and a Default error ends with
 * NoFeedsFound.
 */
package app.feed.events

import android.util.Log
import app.characteristic.CharacteristicUseCase
import app.feed.FeedError
import app.result.ErrorResult
import app.result.OfflineResult
import app.result.Resource
import app.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class FeedFlowCollector(private val useCase: CharacteristicUseCase) {

    suspend fun collect(collector: FlowCollector<Resource<Any>>) {
        collector.emit(Resource.Loading)
        Log.d("bla", "get feed flow")
        // The flow is built before the fetch, so the fetch's result decides how it is forwarded.
        // transformLatest cancels a mapping still running when a newer value arrives.
        val feedFlow = useCase.observeFeeds().transformLatest { FeedsResultMapper(it).collectFrom(this) }
        // The fetch result only picks the branch; it is never emitted itself.
        when (val firstResult = useCase.fetchFeeds()) {
            is SuccessResult, is OfflineResult -> {
                if (firstResult is OfflineResult) {
                    val flowWithResult = feedFlow.transformLatest { FeedListMapper(it).collectFrom(this) }
                    // emitAll suspends until the flow completes, so collect returns only when the
                    // observed feeds stop.
                    collector.emitAll(flowWithResult)
                } else {
                    collector.emitAll(feedFlow)
                }
            }
            is ErrorResult -> {
                when (firstResult.error) {
                    FeedError.Default -> {
                        collector.emit(Resource.BusinessRuleError(NoFeedsFound))
                    }
                }
            }
        }
    }

}
