/*
 * Describes the navigation from the batch detail screen to the batch-completed screen for one
 * project. Each read of arguments creates a new Bundle holding projectId under "projectId". Two
 * instances are equal, and hash alike, exactly when their project IDs are equal.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

class BatchDetailToBatchCompletedAction(val projectId: UUID) : NavDirections {

    override val actionId: Int = R.id.action_batchDetailFragment_to_batchCompletedFragment

    /**
     * projectId is stored as Serializable because UUID implements Serializable and not Parcelable.
     * The throwing branch is reached only if neither interface holds.
     */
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
            return __result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as BatchDetailToBatchCompletedAction

        if (projectId != other.projectId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = projectId.hashCode()
        return result
    }

    /**
     * The label printed here is the action's name, not the class name, so log output shows the
     * action label.
     */
    override fun toString(): String {
        return "ActionBatchDetailFragmentToBatchCompletedFragment(projectId=$projectId)"
    }
}
