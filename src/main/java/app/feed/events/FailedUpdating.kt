package app.feed.events

import app.error.TiltColorMapper

/**
 * Carries the id of the feed whose update failed with FeedUpdateFailed.
 */
data class FailedUpdating(val id: String) : TiltColorMapper()
