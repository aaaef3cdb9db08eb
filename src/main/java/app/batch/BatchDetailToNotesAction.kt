/*
 * Describes the navigation from the batch detail screen to the notes screen for one project. The
 * arguments getter builds a new Bundle on each read, with projectId under the key "projectId".
 * equals, hashCode and toString all use that single field.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

class BatchDetailToNotesAction(val projectId: UUID) : NavDirections {

    override val actionId: Int = R.id.action_batchDetailFragment_to_notesFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // UUID is Serializable but not Parcelable, so the second branch stores the ID. The
            // receiving side reads it back by the same key, so the key string must stay as
            // written.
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

        other as BatchDetailToNotesAction

        if (projectId != other.projectId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = projectId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionBatchDetailFragmentToNotesFragment(projectId=$projectId)"
    }
}
