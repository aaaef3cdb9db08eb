/*
 * Describes the navigation from the batch detail screen to the dialog that edits a project's
 * alcohol correction, identified by one UUID. The arguments getter stores that UUID under the key
 * "id" rather than "projectId", so the receiving side must read it back by "id". Equality and
 * hashing use the same single field.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

class BatchDetailToEditProjectAlcoholCorrectionAction(
    val id: UUID
) : NavDirections {

    override val actionId: Int = R.id.action_batchDetailFragment_to_editProjectAlcoholCorrectionDialog

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // UUID is Serializable and not Parcelable, so putSerializable is the branch taken and
            // the exception is never reached for this type.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putParcelable("id", this.id as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putSerializable("id", this.id as Serializable)
            } else {
                throw UnsupportedOperationException(UUID::class.java.name + " must" +
                        " implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as BatchDetailToEditProjectAlcoholCorrectionAction

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionBatchDetailFragmentToEditProjectAlcoholCorrectionDialog(id=$id)"
    }
}
