/*
 * Rebuilds the add-value screen's navigation arguments from a Bundle: a project id, a measure type
 * and an optional recording id. fromBundle checks the keys in a fixed order, projectId, then
 * measureType, then recordingId, and throws on the first one that is missing. A caller must
 * therefore put all three keys, even when it has no recording id. Only projectId and measureType
 * reject a stored null.
 */
package app.measure.viewmodel

import android.os.Bundle
import android.os.Parcelable
import com.jalrezo.masterapp.enums.MeasureType
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class AddValueFragmentArgs(
    val projectId: UUID,
    val measureType: MeasureType,
    val recordingId: UUID?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddValueFragmentArgs {
            // The bundle's class loader is set before any read so that the stored UUID and
            // MeasureType values can be unmarshalled by the later reads.
            bundle.classLoader = AddValueFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("projectId")) {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            // Throws UnsupportedOperationException unless UUID implements Parcelable or
            // Serializable, before the value is read. The same pattern runs for each key.
            if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
                !Serializable::class.java.isAssignableFrom(UUID::class.java)
            ) {
                throw UnsupportedOperationException(
                    UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored value of another type fails this cast with ClassCastException, not the
            // IllegalArgumentException used for a stored null.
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
            // Unlike the first two keys, a present key mapped to null is accepted here and gives a
            // null recordingId. Example: a bundle with projectId, measureType and recordingId=null
            // returns args with recordingId null.
            val recordingId = bundle["recordingId"] as UUID?
            return AddValueFragmentArgs(projectId, measureType, recordingId)
        }
    }
}
