/*
 * Rebuilds the edit-recording screen's navigation arguments from a Bundle. fromBundle reads
 * projectId, measureType and recordingId in that order. For each key it throws
 * IllegalArgumentException if the key is absent, UnsupportedOperationException if the type is
 * neither Parcelable nor Serializable, and IllegalArgumentException if the stored value is null.
 * The first key that fails decides the error. All three results are non-null, unlike
 * AddValueFragmentArgs, where recordingId may be null.
 */
package app.measure.viewmodel

import android.os.Bundle
import android.os.Parcelable
import com.jalrezo.masterapp.enums.MeasureType
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class EditRecordingFragmentArgs(
    val projectId: UUID,
    val measureType: MeasureType,
    val recordingId: UUID
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditRecordingFragmentArgs {
            // The class loader is set before any read so that the bundle can unmarshal the UUID
            // and MeasureType values it holds.
            bundle.classLoader = EditRecordingFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("projectId")) {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
                !Serializable::class.java.isAssignableFrom(UUID::class.java)
            ) {
                throw UnsupportedOperationException(
                    UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored value of the wrong type fails this cast with ClassCastException rather than
            // the IllegalArgumentException thrown for null.
            val projectId = bundle["projectId"] as UUID?
                ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("measureType")) {
                throw IllegalArgumentException("Required argument \"measureType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(MeasureType::class.java) &&
                !Serializable::class.java.isAssignableFrom(MeasureType::class.java)
            ) {
                throw UnsupportedOperationException(
                    MeasureType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val measureType = bundle["measureType"] as MeasureType?
                ?: throw IllegalArgumentException("Argument \"measureType\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("recordingId")) {
                throw IllegalArgumentException("Required argument \"recordingId\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
                !Serializable::class.java.isAssignableFrom(UUID::class.java)
            ) {
                throw UnsupportedOperationException(
                    UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Example: a bundle whose recordingId key is present but mapped to null passes the key
            // check and then throws here, whereas AddValueFragmentArgs would return a null
            // recordingId.
            val recordingId = bundle["recordingId"] as UUID?
                ?: throw IllegalArgumentException("Argument \"recordingId\" is marked as non-null but was passed a null value.")
            return EditRecordingFragmentArgs(projectId, measureType, recordingId)
        }
    }
}
