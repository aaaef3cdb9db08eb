package app.feed

/** The feed update failed. Contains the reason. */
data class FeedUpdateFailed(val id: String, val reason: Exception) : FeedResult()
