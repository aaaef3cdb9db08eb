package app.feed.events

import app.error.TiltColorMapper

/**
 * Carries the id of the feed the update reported as not found.
 */
data class FeedNotFound(val id: String) : TiltColorMapper()
