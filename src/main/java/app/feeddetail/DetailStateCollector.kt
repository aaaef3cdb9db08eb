/*
 * Turns each Resource from the detail flow into store actions. Every value first updates loading;
 * errors, loading and offline values are only logged, and a success publishes its feed after
 * asking the use case to mark it seen when unseen.
 */
package app.feeddetail

import android.util.Log
import app.feed.events.FeedItem
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class DetailStateCollector(
    private val viewModel: FeedDetailViewModel
) : FlowCollector<Resource<Any>> {
    override suspend fun emit(value: Resource<Any>) {
        handleState(value)
    }

    private suspend fun handleState(result: Resource<Any>) {

        viewModel.dispatch(UpdateLoading(result.isLoading))

        if (result is Resource.BusinessRuleError) {
            Log.d("bla", "business rule error ${result.error}")
        } else if (result is Resource.Error) {
            Log.d("bla", "error ${result.error}")
        } else if (result == Resource.Loading) {
            Log.d("bla", "loading state ${result.isLoading}")
        } else if (result is Resource.Offline) {
            Log.d("bla", "is offline result: ${result.data}")
        } else {
            // Any remaining value is cast to Success holding a FeedItem, so another subtype or
            // payload throws ClassCastException.
            val data = (result as Resource.Success).data as FeedItem
            // Mark the feed as seen before publishing it
            if (!data.feed.hasSeen) {
                viewModel.feedUseCase.execute(data.feed)
            }
            viewModel.dispatch(UpdateFeed(data.feed))
        }
    }

}
