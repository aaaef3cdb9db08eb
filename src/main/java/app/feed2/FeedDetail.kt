package app.feed2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded and decoded by the serializer the compiler plugin generates, which rejects a missing id.
 */
@Serializable
@SerialName("com.jalrezo.masterapp.feed.FeedNavigation.FeedDetail")
data class FeedDetail(
    val id: String
) : FeedNavigation()
