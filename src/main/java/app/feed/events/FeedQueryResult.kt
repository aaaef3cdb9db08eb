package app.feed.events

/** The number of feeds the user has not seen yet, for the feed badge. */
data class FeedQueryResult(val count: Int)
