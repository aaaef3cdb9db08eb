/*
 * Describes a navigation action with one UUID argument, which it puts under the key "id" in a new
 * Bundle each time the arguments are read; toString reports only that UUID.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import com.jalrezo.masterapp.R
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.UUID

data class ActionBatchDetailToAbvRecordingDetail(val id: UUID) : NavDirections {
    override val actionId: Int = R.id.action_batchDetailFragment_to_abvRecordingDetail
    override val arguments: Bundle
        get() {
            val b = Bundle()
            // java.util.UUID implements Serializable but not Parcelable, so the Serializable
            // branch is the one taken and the exception branch is not reached.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                b.putParcelable("id", id as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                b.putSerializable("id", id as Serializable)
            } else {
                throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return b
        }

    override fun toString(): String = "ActionBatchDetailFragmentToAbvRecordingDetail(id=$id)"
}
