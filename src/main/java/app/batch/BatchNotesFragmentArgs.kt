/*
 * Rebuilds the project id for the batch-notes screen from a navigation Bundle. fromBundle requires
 * the "projectId" key and a non-null value, throwing IllegalArgumentException otherwise, so a
 * returned instance never lacks its UUID.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class BatchNotesFragmentArgs(
    val projectId: UUID
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BatchNotesFragmentArgs {
      // Setting the class loader first lets the read below resolve this app's classes.
      bundle.setClassLoader(BatchNotesFragmentArgs::class.java.classLoader)
      val __projectId : UUID?
      if (bundle.containsKey("projectId")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          // The value is fetched untyped and cast to UUID, which is Serializable; a differently
          // typed value under this key throws on the cast.
          __projectId = bundle.get("projectId") as UUID?
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      return BatchNotesFragmentArgs(__projectId)
    }
  }
}
