/*
 * Success payload holding the first forced feed the user has not yet seen.
 */
package app.feed.events

import com.jalrezo.masterapp.data.model.local.Feed

data class ShowForcedFeed(val feed: Feed) : FeedState()
