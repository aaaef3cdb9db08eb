package app.feed

/** The feed ID is unknown. */
data class FeedNotFound(val id: String) : FeedResult()
