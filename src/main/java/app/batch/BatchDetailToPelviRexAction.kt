/*
 * Describes the navigation from the batch detail screen to the PelviRex dialog, with a required
 * projectId and an optional ogProjectDataId. The arguments getter writes both into a new Bundle
 * under keys named after the fields. ogProjectDataId is stored even when null, so its key is
 * always present. equals and hashCode use both fields and treat null as a value of its own.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

class BatchDetailToPelviRexAction(
    val projectId: UUID,
    val ogProjectDataId: UUID?
) : NavDirections {

    override val actionId: Int = R.id.action_batchDetailFragment_to_pelviRexDialogFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putParcelable("projectId", this.projectId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putSerializable("projectId", this.projectId as Serializable)
            } else {
                throw UnsupportedOperationException(UUID::class.java.name + " must" +
                        " implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast to a nullable type lets a null ogProjectDataId pass without a
            // NullPointerException. Because UUID is Serializable, putSerializable receives either
            // the ID or null.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putParcelable("ogProjectDataId", this.ogProjectDataId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putSerializable("ogProjectDataId", this.ogProjectDataId as Serializable?)
            } else {
                throw UnsupportedOperationException(UUID::class.java.name + " must" +
                        " implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as BatchDetailToPelviRexAction

        if (projectId != other.projectId) return false
        if (ogProjectDataId != other.ogProjectDataId) return false

        return true
    }

    /**
     * A null ogProjectDataId adds 0. With a projectId hash of 5, the result is 31*5+0=155, while a
     * present ID adds its own hash instead of 0.
     */
    override fun hashCode(): Int {
        var result = projectId.hashCode()
        result = 31 * result + (ogProjectDataId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionBatchDetailFragmentToPelviRexDialogFragment(projectId=$projectId, ogProjectDataId=${ogProjectDataId})"
    }
}
