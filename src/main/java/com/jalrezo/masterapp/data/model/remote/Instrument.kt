/*
 * Holds an instrument as decoded from serialized data and turns it into an InstrumentEntity for
 * local storage. toEntity looks for a stored entity with the same identifier through the
 * repository's DAO. If one exists, it overwrites that entity's remote-sourced fields in place;
 * otherwise it builds a new entity.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import app.capture.CaptureUtils
import app.data.model.InstrumentEntity
import app.data.repository2.InstrumentRepositoryImpl
import app.feed.InstrumentRepository
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.Serializable
import serializers.InstrumentTypeSerializer

@Keep
@Serializable
data class Instrument(
    val id: String = "",
    val name: String = "",
    @Serializable(with = InstrumentTypeSerializer::class) val type: InstrumentType,
    val deactivatedAt: Long? = null,
    val measurementUnit: String? = null,
    val metadata: Map<String, String>,
    val ingestionEndpoint: String = "",
    val latestMeasurementReceivedAt: Long = 0
) {
    suspend fun toEntity(
        instrumentRepository: InstrumentRepository,
        createdAt: Long = CaptureUtils.currentTimeMillis(),
        updatedAt: Long? = null,
    ): InstrumentEntity {
        // Scans every stored instrument and takes the first whose identifier equals id, so when
        // identifiers are duplicated only the first match is updated.
        val localInstrument =
            (instrumentRepository as InstrumentRepositoryImpl).instrumentDao.getAll().firstOrNull { it.identifier == id }

        return if (localInstrument == null) {
            InstrumentEntity(
                identifier = id,
                displayName = name,
                instrumentType = type,
                metadata = metadata,
                deactivatedAt = deactivatedAt,
                ingestionEndpoint = ingestionEndpoint,
                measurementUnit = measurementUnit,
                latestMeasurementReceivedAt = latestMeasurementReceivedAt,
                createdAt = createdAt,
                updatedAt = updatedAt ?: createdAt
            )
        } else {
            // Mutates and returns the stored entity; its identifier and createdAt stay as stored,
            // so the createdAt argument here only feeds the updatedAt fallback.
            localInstrument.apply {
                this.displayName = this@Instrument.name
                this.instrumentType = this@Instrument.type
                this.metadata = this@Instrument.metadata
                this.deactivatedAt = this@Instrument.deactivatedAt
                this.ingestionEndpoint = this@Instrument.ingestionEndpoint
                this.measurementUnit = this@Instrument.measurementUnit
                this.latestMeasurementReceivedAt = this@Instrument.latestMeasurementReceivedAt
                // With updatedAt null and createdAt 1000, updatedAt becomes 1000, the same
                // fallback used for a new entity.
                this.updatedAt = updatedAt ?: createdAt
            }
        }
    }
}
