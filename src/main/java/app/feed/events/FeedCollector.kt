/*
 * Converts one AsyncResult for a single feed into a Resource emitted on the given collector.
 * Success and offline data are wrapped in FeedItem, a FeedNotFound error becomes a business-rule
 * error that carries the id, and a FeedUpdateFailed error emits nothing.
 */
package app.feed.events

import app.feed.FeedResult
import app.feed.FeedUpdateFailed
import app.result.AsyncResult
import app.result.ErrorResult
import app.result.OfflineResult
import app.result.Resource
import app.result.SuccessResult
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.flow.FlowCollector

class FeedCollector(val value: AsyncResult) {
    suspend fun collectFrom(collector: FlowCollector<Resource<Any>>) {
        when (this.value) {
            is SuccessResult -> {
                // The cast to Feed throws if the result holds any other data type.
                collector.emit(Resource.Success(FeedItem(this.value.data as Feed)))
            }
            is OfflineResult -> {
                collector.emit(Resource.Offline(FeedItem(this.value.data as Feed)))
            }
            is ErrorResult -> {
                // An error that is not a FeedResult throws ClassCastException; only
                // FeedNotFound passes the missing id on.
                when (val error = this.value.error as FeedResult) {
                    is app.feed.FeedNotFound -> {
                        collector.emit(Resource.BusinessRuleError(FeedNotFound(error.id)))
                    }
                    is FeedUpdateFailed -> {
                        // nothing is emitted for a failed update
                    }
                }
            }
        }
    }
}
