/*
 * Holds the two required screen arguments, a project name and a project UUID, and rebuilds them
 * from a Bundle. fromBundle throws IllegalArgumentException when either key is missing or maps to
 * null, so callers get either both values or an exception.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class BatchDetailFragmentArgs(
    val projectName: String,
    val projectId: UUID,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BatchDetailFragmentArgs {
            // Setting this class loader before reading lets the bundle unmarshal its stored values
            // with this class's loader.
            bundle.classLoader = BatchDetailFragmentArgs::class.java.classLoader
            val projectName: String
            if (bundle.containsKey("projectName")) {
                projectName = bundle.getString("projectName") ?: throw IllegalArgumentException("Argument \"projectName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"projectName\" is missing and does not have an android:defaultValue")
            }
            val projectId: UUID
            if (bundle.containsKey("projectId")) {
                // UUID is Serializable, so this check passes; the value is read untyped and cast,
                // so a value of another type throws ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) || Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    projectId = bundle.get("projectId") as UUID? ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            return BatchDetailFragmentArgs(projectName, projectId)
        }
    }
}
