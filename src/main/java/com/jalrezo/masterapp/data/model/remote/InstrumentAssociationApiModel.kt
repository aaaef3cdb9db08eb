/*
 * Serializable link from an instrument id to a from-to span, where to may be null.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class InstrumentAssociationApiModel(
    val instrumentId: String,
    val from: Long,
    val to: Long?
)
