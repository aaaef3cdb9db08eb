package app.feed

/** The reason fetching the feeds failed with neither data nor a lost connection. */
sealed class FeedError {
    data object Default : FeedError()
}
