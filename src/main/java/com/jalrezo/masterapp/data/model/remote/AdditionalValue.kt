/*
 * Serializable typed numeric value whose unit is optional and is null when absent from the input.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AdditionalValue(
    val type: String,
    val value: Double,
    val unit: String? = null
)
