package app.feed

/** What a feed update reports when it fails: [FeedNotFound] or [FeedUpdateFailed]. */
sealed class FeedResult
