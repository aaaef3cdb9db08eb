/*
 * Describes the navigation from the batch detail screen to the add-value dialog for a given
 * project and measure type. The arguments getter builds a new Bundle on each read and stores
 * projectId, measureType and a null recordingId under fixed string keys. equals, hashCode and
 * toString treat two instances as the same when their project and measure type match.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import java.io.Serializable
import java.util.UUID

class BatchDetailToAddValueAction(
    val measureType: MeasureType,
    val projectId: UUID
) : NavDirections {

    override val actionId: Int = R.id.action_batchDetailFragment_to_addValueDialog

    /**
     * UUID implements Serializable but not Parcelable, so projectId and recordingId both go
     * through the Serializable branch. measureType goes to whichever interface its class
     * implements, and reading this property throws UnsupportedOperationException if it implements
     * neither.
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
            if (Parcelable::class.java.isAssignableFrom(MeasureType::class.java)) {
                __result.putParcelable("measureType", this.measureType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MeasureType::class.java)) {
                __result.putSerializable("measureType", this.measureType as Serializable)
            } else {
                throw UnsupportedOperationException(MeasureType::class.java.name + " must" +
                        " implement Parcelable or Serializable or must be an Enum.")
            }
            // recordingId is always passed as null for this action
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putParcelable("recordingId", null)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putSerializable("recordingId", null)
            } else {
                throw UnsupportedOperationException(UUID::class.java.name + " must" +
                        " implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }

    /**
     * recordingId is not compared because every instance carries null for it, so equality rests on
     * projectId and measureType alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as BatchDetailToAddValueAction

        if (projectId != other.projectId) return false
        if (measureType != other.measureType) return false

        return true
    }

    /**
     * Folds the hashes with the multiplier 31 in field order. For example, hashes 1 and 2 give
     * 31*1+2=33, and the final step gives 33*31=1023. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = projectId.hashCode()
        result = 31 * result + measureType.hashCode()
        // the null recordingId contributes 0
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "ActionBatchDetailFragmentToAddValueDialog(projectId=$projectId, measureType=$measureType, recordingId=null)"
    }
}
