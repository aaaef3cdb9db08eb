/*
 * Serializable remote measurement linked to a project, with UUID fields encoded through
 * UUIDSerializer. It turns the stored device type code and manual unit text into enums, and counts
 * as deleted only when deletedAt is set, whatever syncState holds.
 */
package com.jalrezo.masterapp.data.model.remote

import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.serialization.Serializable
import measurement3.DeviceInfo
import serializers.UUIDSerializer
import app.data.remote.RemoteModel
import java.util.UUID
import androidx.annotation.Keep

@Serializable
@Keep
data class Measurement(
    @Serializable(with = UUIDSerializer::class)
    override val id: UUID,
    val createdAt: Long,
    val updatedAt: Long?,
    var deletedAt: Long?,
    override var syncState: SyncState?,

    @Serializable(with = UUIDSerializer::class)
    val projectId: UUID,

    val value: Double?,
    override val temperature: Double,
    val deviceType: Int,

    val manualValue: Double? = null,
    val manualUnit: String? = null,
    val wortAlcoholCorrected: Boolean = false,

    val description: String?,
    val label: String?,
    val additionalValues: List<AdditionalValue>? = null,
) : RemoteModel(), DeviceInfo {

    /**
     * Unknown type codes fall back to DeviceType.NONE, so this value is never null.
     */
    override val deviceTypeEnum: DeviceType
        get() = DeviceType.fromType(deviceType) ?: DeviceType.NONE

    /**
     * Null when no manual unit is stored; otherwise whatever findUnitEnum returns for that text.
     */
    val manualUnitEnum: UnitEnum?
        get() = manualUnit?.let { UnitEnum.findUnitEnum(it) }

    val measuredValue: Double?
        get() = value

    override val isDeleted: Boolean
        get() = deletedAt != null
}
