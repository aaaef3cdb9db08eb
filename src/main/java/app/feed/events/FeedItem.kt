/*
 * Wraps one Feed as a Resource payload; toString labels it FeedData.
 */
package app.feed.events

import com.jalrezo.masterapp.data.model.local.Feed

data class FeedItem(val feed: Feed) {
    override fun toString(): String = "FeedData(feed=$feed)"
}
