/*
 * Wraps a feed list as a Resource payload; toString also labels it FeedData.
 */
package app.feed.events

import com.jalrezo.masterapp.data.model.local.Feed

data class FeedListData(val feed: List<Feed>) {
    override fun toString(): String = "FeedData(feed=$feed)"
}
