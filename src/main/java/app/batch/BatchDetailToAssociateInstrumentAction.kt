/*
 * Describes the navigation from the batch detail screen to the instrument-association screen,
 * carrying an optional projectId. The arguments getter puts that value, which may be null, into a
 * new Bundle under the key "projectId". equals and hashCode both depend on that field alone.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

class BatchDetailToAssociateInstrumentAction(val projectId: UUID?) : NavDirections {

    override val actionId: Int = R.id.action_batchDetailFragment_to_associateInstrumentFragment

    /**
     * Unlike the other actions here, this getter has no throwing branch. Because UUID is
     * Serializable, the second branch stores projectId, including when it is null.
     */
    override val arguments: Bundle
        get() {
            val __result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putParcelable("projectId", this.projectId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putSerializable("projectId", this.projectId as Serializable?)
            }
            return __result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as BatchDetailToAssociateInstrumentAction

        if (projectId != other.projectId) return false

        return true
    }

    /**
     * A null projectId hashes to 0, which matches equals treating two null IDs as equal.
     */
    override fun hashCode(): Int {
        var result = projectId?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ActionBatchDetailFragmentToAssociateInstrumentFragment(projectId=$projectId)"
    }
}
