/*
 * Business-rule error payload carrying the id of the feed that was not found.
 */
package app.feed.events

data class FeedNotFound(val id: String)
