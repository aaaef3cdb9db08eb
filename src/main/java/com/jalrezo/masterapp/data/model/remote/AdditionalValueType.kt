/*
 * Serializable remote model for a named additional value type, where the name also serves as its
 * id.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.serialization.Serializable
import app.data.remote.RemoteModel

@Serializable
@Keep
data class AdditionalValueType(
    val name: String,
    var deletedAt: Long? = null,
    override var syncState: SyncState?,
) : RemoteModel() {
    override val id: String
        get() = name

    /**
     * Either marker alone makes the type count as deleted: a deleted sync state or a set
     * deletedAt.
     */
    override val isDeleted: Boolean
        get() = syncState == SyncState.deleted || deletedAt != null
}
