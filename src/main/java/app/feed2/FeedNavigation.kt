package app.feed2

/** The destinations of the feed's own navigation graph. */
sealed class FeedNavigation
