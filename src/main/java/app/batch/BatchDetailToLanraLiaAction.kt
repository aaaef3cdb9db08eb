/*
 * Describes the navigation from the batch detail screen to the LanraLia screen for one project.
 * Each read of arguments returns a new Bundle holding projectId under "projectId". equals and
 * hashCode depend on that ID alone, so actions for the same project compare equal.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

class BatchDetailToLanraLiaAction(val projectId: UUID) : NavDirections {

    override val actionId: Int = R.id.action_batchDetailFragment_to_lanraLiaFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // UUID implements Serializable and not Parcelable, so the value goes in through
            // putSerializable and the throwing branch is not reached.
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

        other as BatchDetailToLanraLiaAction

        if (projectId != other.projectId) return false

        return true
    }

    /**
     * The hash equals projectId.hashCode(), which stays consistent with equals because equals also
     * looks only at projectId.
     */
    override fun hashCode(): Int {
        var result = projectId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionBatchDetailFragmentToLanraLiaFragment(projectId=$projectId)"
    }
}
