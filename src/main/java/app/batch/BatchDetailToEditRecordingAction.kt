/*
 * Describes the navigation from the batch detail screen to the recording editor, identified by a
 * project, a measure type and a recording. The arguments getter copies all three into a new Bundle
 * under the keys "projectId", "measureType" and "recordingId", choosing Parcelable or Serializable
 * storage per type. equals and hashCode use the same three fields in that order, so two instances
 * with matching values are interchangeable as map keys or set members.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import java.io.Serializable
import java.util.UUID

class BatchDetailToEditRecordingAction(
    val projectId: UUID,
    val measureType: MeasureType,
    val recordingId: UUID
) : NavDirections {

    override val actionId: Int = R.id.action_batchDetailFragment_to_editRecordingFragment

    /**
     * Both UUID fields go through putSerializable, since UUID is Serializable and not Parcelable.
     * measureType follows whichever interface its class implements, and reading this property
     * throws UnsupportedOperationException when it implements neither.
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
            // Unlike the add-value action, recordingId here is a non-null field and is stored
            // exactly as given.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putParcelable("recordingId", this.recordingId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                __result.putSerializable("recordingId", this.recordingId as Serializable)
            } else {
                throw UnsupportedOperationException(UUID::class.java.name + " must" +
                        " implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as BatchDetailToEditRecordingAction

        if (projectId != other.projectId) return false
        if (measureType != other.measureType) return false
        if (recordingId != other.recordingId) return false

        return true
    }

    /**
     * Combines the three hashes with the multiplier 31. For hashes 1, 2 and 3 the steps give 1,
     * then 31*1+2=33, then 31*33+3=1026. Int overflow wraps without error.
     */
    override fun hashCode(): Int {
        var result = projectId.hashCode()
        result = 31 * result + measureType.hashCode()
        result = 31 * result + recordingId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionBatchDetailFragmentToEditRecordingFragment(projectId=$projectId, measureType=$measureType, recordingId=$recordingId)"
    }
}
