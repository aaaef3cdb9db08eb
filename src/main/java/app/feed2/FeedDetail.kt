package app.feed2

import kotlinx.serialization.Serializable

/**
 * Encoded and decoded through FeedDetailSerializer, which rejects a missing id.
 */
@Serializable(with = FeedDetailSerializer::class)
data class FeedDetail(
    val id: String
) : FeedNavigation()
