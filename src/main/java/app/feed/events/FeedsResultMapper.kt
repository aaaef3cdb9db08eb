/*
 * Maps one AsyncResult for the feed list to a Resource on the given collector, logging each result
 * at debug level first. Success and offline lists are wrapped in FeedListData, and the
 * FeedsLoadError error becomes a NoFeedsFound business-rule error.
 */
package app.feed.events

import android.util.Log
import app.feed.errors.FeedsLoadError
import app.result.AsyncResult
import app.result.ErrorResult
import app.result.OfflineResult
import app.result.Resource
import app.result.SuccessResult
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.flow.FlowCollector

class FeedsResultMapper(val result: AsyncResult) {
    suspend fun collectFrom(collector: FlowCollector<Resource<Any>>) {
        Log.d("bla", "get feeds mapLatest localDataResult: $result")
        when (this.result) {
            is SuccessResult -> {
                // The cast checks only for List, so elements of the wrong type fail later, when
                // they are read as Feed.
                collector.emit(Resource.Success(FeedListData(this.result.data as List<Feed>)))
            }
            is OfflineResult -> {
                collector.emit(Resource.Offline(FeedListData(this.result.data as List<Feed>)))
            }
            is ErrorResult -> {
                // Any error other than FeedsLoadError makes this cast throw; FeedsLoadError is
                // matched as a single object.
                when (this.result.error as FeedsLoadError) {
                    FeedsLoadError -> {
                        collector.emit(Resource.BusinessRuleError(NoFeedsFound))
                    }
                }
            }
        }
    }
}
