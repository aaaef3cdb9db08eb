/*
 * Holds one feed entry for display. hasSeen is its only mutable field and, being a constructor
 * property, takes part in equals and hashCode.
 */
package com.jalrezo.masterapp.data.model.local

import analytics.DateFormats
import androidx.annotation.Keep
import java.util.Date

@Keep
data class Feed(
    val id: String = "",
    val createdAt: Date,
    val updatedAt: Date,
    val title: String,
    val description: String,
    val forced: Boolean,
    val imageUrl: String?,
    val link: String?,
    var hasSeen: Boolean = false,
) {
    /**
     * Formatted again on every read from createdAt with the shared dot date format.
     */
    val formattedDate: String
        get() =
            DateFormats.dotDateFormat.format(createdAt)

    companion object
}
