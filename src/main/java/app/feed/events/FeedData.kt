/*
 * Wraps the feed that was marked as seen, as a success payload.
 */
package app.feed.events

import com.jalrezo.masterapp.data.model.local.Feed

data class FeedData(val feed: Feed)
