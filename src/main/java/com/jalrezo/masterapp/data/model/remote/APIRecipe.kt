/*
 * Wire form of a recipe, read and written with kotlinx.serialization; the id goes through
 * UUIDSerializer. The defaults let a payload leave out the name and measurements and still decode,
 * giving an empty name, zeros or nulls. The class fits RemoteModel by supplying id, syncState,
 * isDeleted and title.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import app.data.remote.RemoteModel
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.serialization.Serializable
import serializers.UUIDSerializer
import java.util.UUID

/** A recipe as the REST backend sends and receives it (`recipes`). */
@Keep
@Serializable
data class APIRecipe(
    @Serializable(with = UUIDSerializer::class) override val id: UUID,
    val createdAt: Long,
    val updatedAt: Long?,
    val archivedAt: Long?,
    val deletedAt: Long?,
    override var syncState: SyncState?,
    val name: String = "",
    val projectCount: Int? = null,
    val styleName: String? = null,
    val styleIcon: String? = null,
    val originalGravitySG: Double = 0.0,
    val finalGravitySG: Double = 0.0,
    val abv: Double = 0.0,
    val bitternessIBU: Int = 0,
    val colorSRM: Int = 0,
    val fermentationDays: Int = 0,
    val harvestBrix: Double? = null,
    val sugarInHoney: Double? = null,
    val potentialAlcohol: Double? = null,
    val totalAcid: Double? = null,
    val phValue: Double? = null,
    val residualSugar: Double? = null,
    val url: String? = null,
    val notes: String? = null,
) : RemoteModel() {
    /**
     * Archived recipes also count as deleted. For example, a recipe with only archivedAt set
     * reports isDeleted as true.
     */
    override val isDeleted: Boolean
        get() = deletedAt != null || archivedAt != null

    override val title: String
        get() = name
}
