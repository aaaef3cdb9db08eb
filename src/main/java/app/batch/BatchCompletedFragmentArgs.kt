/*
 * Holds the project id passed to the batch-completed screen and rebuilds it from a navigation
 * Bundle. fromBundle throws IllegalArgumentException when the "projectId" key is absent or holds
 * null, so every instance it returns carries a non-null UUID.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class BatchCompletedFragmentArgs(
    val projectId: UUID
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BatchCompletedFragmentArgs {
      // The class loader is set before any read so stored values can be restored with this app's
      // classes.
      bundle.setClassLoader(BatchCompletedFragmentArgs::class.java.classLoader)
      val __projectId : UUID?
      if (bundle.containsKey("projectId")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          // UUID is Serializable, so the value is read with the untyped get and then cast; a value
          // of another type under this key fails the cast.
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
      return BatchCompletedFragmentArgs(__projectId)
    }
  }
}
