/*
 * Carries the id of a feed whose seen-flag update returned FeedUpdateFailed.
 */
package app.feed.events


data class FailedUpdating(val id: String)
