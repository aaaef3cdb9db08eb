/*
 * Holds one project record as it arrives from the remote API, with ids, timestamps, gravity
 * readings, state and recent measurements. UUID fields and the fermentation method decode through
 * custom serializers, and the transient selection flag stays out of the serialized form. The same
 * object also serves as an archive list item and a deletable model.
 */
package com.jalrezo.masterapp.data.model.remote

import app.archive.ArchiveListItem
import app.data.remote.RemoteModel
import app.data.model.Deletable
import androidx.annotation.Keep
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import serializers.FermentationEnumSerializer
import serializers.UUIDSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.util.UUID

/**
 * The gravity objects default to null, so a payload that carries only their ids still decodes.
 */
@Keep
@Serializable
data class ApiProject(
    @Serializable(with = UUIDSerializer::class) override val id: UUID,
    val createdAt: Long,
    val updatedAt: Long?,
    override var archivedAt: Long?,
    override var deletedAt: Long?,
    override var syncState: SyncState?,
    val name: String,
    val description: String?,
    @Serializable(with = UUIDSerializer::class) val originalGravityId: UUID?,
    val originalGravity: Measurement? = null,
    @Serializable(with = UUIDSerializer::class) val finalGravityId: UUID?,
    val finalGravity: Measurement? = null,
    val measureType: MeasureType,
    val zalraNexFactor: Double?,
    @Serializable(with = FermentationEnumSerializer::class) val fermentationMethod: FermentationEnum?,
    val projectState: ProjectState,
    var styleIcon: String?,
    val barcode: String?,
    val lastMeasurement: Measurement?,
    val lastMeasurements: List<Measurement>?,
    val lastLanraLia: List<ApiAbvRecording>?,
    @Serializable(with = UUIDSerializer::class) val recipeId: UUID?,
    var instrumentAssociations: List<InstrumentAssociationApiModel>?,
    // UI selection state, not part of the serialized form
    @Transient override var selected: Boolean = false
) : RemoteModel(), ArchiveListItem, Deletable {
    /**
     * Archiving counts as deletion here: archivedAt = 1000 with deletedAt = null still yields
     * true.
     */
    override val isDeleted: Boolean get() {
        return deletedAt != null || archivedAt != null
    }

    /**
     * Reads styleIcon on every access, so reassigning that var changes the shown icon.
     */
    override val icon: String?
        get() = styleIcon
    override val title: String
        get() = name
}
