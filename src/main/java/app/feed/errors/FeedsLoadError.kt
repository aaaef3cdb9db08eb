package app.feed.errors

/** The stored feeds could not be read. */
data object FeedsLoadError
