package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.Serializable
import serializers.InstrumentTypeSerializer

/**
 * An address a cloud hydrometer sends its readings to (`ingestion-endpoints`). The app posts the
 * type (and unit); the backend fills in id and uri.
 */
@Keep
@Serializable
data class IngestionEndpoint(
    val id: String = "",
    @Serializable(with = InstrumentTypeSerializer::class) val type: InstrumentType,
    val ingestionUri: String = "",
    val measurementUnit: String? = null,
)
