/*
 * Serializable remote model of one ABV recording, tied to a project through projectId. It holds
 * density and refractive index readings, each with its own temperature, and the calculation
 * method. The UUID fields and the method are read and written by custom serializers.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import kotlinx.serialization.Serializable
import serializers.ABVCalculationMethodSerializer
import serializers.UUIDSerializer
import app.data.remote.RemoteModel
import java.util.UUID

@Serializable
@Keep
data class ApiAbvRecording(
    @Serializable(with = UUIDSerializer::class)
    override val id: UUID,
    val createdAt: Long,
    val updatedAt: Long?,
    var deletedAt: Long?,
    override var syncState: SyncState?,
    @Serializable(with = UUIDSerializer::class)
    val projectId: UUID,
    val density: Double,
    val temperatureDensity: Double,
    val refractiveIndex: Double,
    val temperatureRefractiveIndex: Double,
    @Serializable(with = ABVCalculationMethodSerializer::class)
    val abvCalculationMethod: ABVCalculationMethod
) : RemoteModel() {
    /**
     * Only deletedAt decides deletion here, so a syncState of deleted with a null deletedAt still
     * counts as not deleted.
     */
    override val isDeleted: Boolean
        get() = deletedAt != null
}
