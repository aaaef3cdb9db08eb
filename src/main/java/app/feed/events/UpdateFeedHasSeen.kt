/*
 * Marks a feed as seen and saves it through the use case. The outcome becomes a Resource: success
 * and offline both give FeedData. A known update error gives a business error naming the feed id.
 */
package app.feed.events

import android.util.Log
import app.coroutine.state.UseCase
import app.characteristic.CharacteristicUseCase
import app.feed.FeedResult
import app.feed.FeedUpdateFailed
import app.result.ErrorResult
import app.result.OfflineResult
import app.result.Resource
import app.result.SuccessResult
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.CoroutineDispatcher

class UpdateFeedHasSeen(private val useCase: CharacteristicUseCase, dispatchers: CoroutineDispatcher) : UseCase<Any?, Any>(dispatchers) {

    override suspend fun process(params: Any?) : Resource<Any> {
        // A params value that is not a Feed throws ClassCastException here.
        return markAsSeen(params as Feed)
    }

    suspend fun markAsSeen(feed: Feed): Resource<Any> {
        // The flag is set on the passed object before saving, so it stays true even if the update
        // fails.
        feed.hasSeen = true
        val result = useCase.updateFeed(feed)
        Log.d("bla", "UpdateFeedHasSeenUseCase result: $result")
        return when (result) {
            is SuccessResult, is OfflineResult -> Resource.Success(FeedData(feed))
            is ErrorResult -> {
                // The cast expects a FeedResult error. The fully qualified name points to the
                // error type, not to the same-named event class in this package.
                when (result.error as FeedResult) {
                    is FeedUpdateFailed -> Resource.BusinessRuleError(FailedUpdating(feed.id))
                    is app.feed.FeedNotFound -> Resource.BusinessRuleError(FeedNotFound(feed.id))
                }
            }
        }
    }

}
