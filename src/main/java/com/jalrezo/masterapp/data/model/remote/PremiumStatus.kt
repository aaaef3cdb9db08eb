/*
 * Serializable premium flag paired with an expiry time given as a Long.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PremiumStatus(
    val isPremium: Boolean,
    val expiresAt: Long,
)
