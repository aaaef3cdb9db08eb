/*
 * Serializable remote label whose id is its name, so labels with equal names share one id.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.serialization.Serializable
import app.data.remote.RemoteModel

@Serializable
@Keep
data class Label(
    val name: String,
    val deletedAt: Long? = null,
    override var syncState: SyncState?,
) : RemoteModel() {

    override val id: String
        get() = name

    /**
     * Either signal alone is enough, even while deletedAt is still null.
     */
    override val isDeleted: Boolean
        get() = syncState == SyncState.deleted || deletedAt != null
}
