/*
 * Describes the navigation from the batch detail screen to the recordings list for one project.
 * Reading arguments creates a new Bundle holding projectId under "projectId". Two instances are
 * equal, and hash alike, only when their project IDs are equal.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

class BatchDetailToRecordingsAction(val projectId: UUID) : NavDirections {

    override val actionId: Int = R.id.action_batchDetailFragment_to_recordingsFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // UUID implements Serializable and not Parcelable, so putSerializable stores it. The
            // exception branch applies only to a type that has neither interface.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putParcelable("projectId", this.projectId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putSerializable("projectId", this.projectId as Serializable)
            } else {
                throw UnsupportedOperationException(UUID::class.java.name + " must" +
                        " implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as BatchDetailToRecordingsAction

        if (projectId != other.projectId) return false

        return true
    }

    /**
     * Hashes the single field, so equal project IDs give equal hashes, as the equals contract
     * requires.
     */
    override fun hashCode(): Int {
        var result = projectId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionBatchDetailFragmentToRecordingsFragment(projectId=$projectId)"
    }
}
