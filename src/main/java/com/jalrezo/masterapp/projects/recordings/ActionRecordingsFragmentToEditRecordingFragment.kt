package com.jalrezo.masterapp.projects.recordings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import java.io.Serializable
import java.util.UUID

// 1. Direction class for navigation that includes all arguments.
//    NavDirections wraps up the action ID and the arguments (projectId, measureType,
//    recordingId), so the navigation action and its data are managed together.
data class ActionRecordingsFragmentToEditRecordingFragment(
    val projectId: UUID,
    val measureType: MeasureType,
    val recordingId: UUID
) : NavDirections {

    // 2. The actionId identifies the navigation action in the navigation graph.
    override val actionId: Int = R.id.action_recordingsFragment_to_editRecordingFragment

    // 3. The arguments Bundle holds all data passed to the destination fragment.
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments, so changes to a returned Bundle
            // are not seen by the next read.
            val result = Bundle()
            // 4. Each value is stored as Parcelable when its type allows it, otherwise as Serializable.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putParcelable("projectId", projectId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putSerializable("projectId", projectId as Serializable)
            } else {
                // This is thrown when arguments is read, not when the object is constructed.
                throw UnsupportedOperationException(
                    UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The branch taken depends on the supertypes of MeasureType; if it has neither,
            // reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(MeasureType::class.java)) {
                result.putParcelable("measureType", measureType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MeasureType::class.java)) {
                result.putSerializable("measureType", measureType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    MeasureType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // These key strings must match the argument names the destination reads; a mismatch
            // fails only at runtime.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putParcelable("recordingId", recordingId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putSerializable("recordingId", recordingId as Serializable)
            } else {
                throw UnsupportedOperationException(
                    UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
