/*
 * Re-emits a resource's feed list as Offline, falling back to an empty list when getData yields
 * null.
 */
package app.feed.events

import app.result.Resource
import app.result.getData
import kotlinx.coroutines.flow.FlowCollector

class FeedListMapper(val event: Resource<Any>?) {
    suspend fun collectFrom(collector: FlowCollector<Resource<Any>>) {
        val feedData = getData(this.event) as FeedListData?
        val feeds = feedData?.feed ?: emptyList()
        collector.emit(Resource.Offline(FeedListData(feeds)))
    }
}
