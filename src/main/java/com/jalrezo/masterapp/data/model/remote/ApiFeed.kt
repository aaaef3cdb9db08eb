package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.serialization.Serializable
import java.util.Date

/** One news item as the `feeds` endpoint sends it; times in epoch milliseconds. */
@Keep
@Serializable
data class ApiFeed(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val title: String,
    val description: String,
    val forced: Boolean = false,
    val imageUrl: String? = null,
    val link: String? = null,
) {
    /** The stored form; [hasSeen] is the local flag, which the server does not know. */
    fun toFeed(hasSeen: Boolean) =
        Feed(id, Date(createdAt), Date(updatedAt), title, description, forced, imageUrl, link, hasSeen)
}
