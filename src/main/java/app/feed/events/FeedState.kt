package app.feed.events

/** The outcome of the forced-feed check: [FeedLoading] when no forced feed is due, else [ShowForcedFeed]. */
sealed class FeedState

/** No forced, unseen feed is waiting. */
data object FeedLoading : FeedState()
