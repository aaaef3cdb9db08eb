/*
 * Holds the single required argument of the recordings screen, a project UUID, and moves it to and
 * from a Bundle or a SavedStateHandle under the key "projectId". The two writers store it as
 * Serializable. The two companion readers reverse this and throw IllegalArgumentException when the
 * key is absent or holds null, so every instance they return has a real id. Because this is a data
 * class, equality and copy depend on projectId alone.
 */
package com.jalrezo.masterapp.projects.recordings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import java.util.UUID

public data class RecordingsFragmentArgs(
  public val projectId: UUID,
) : androidx.navigation.NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putParcelable("projectId", this.projectId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putSerializable("projectId", this.projectId as Serializable)
    } else {
      throw UnsupportedOperationException(UUID::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      // Uses the same type check as toBundle; only the container differs, so a handle written here
      // reads back through fromSavedStateHandle unchanged.
      result.set("projectId", this.projectId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      result.set("projectId", this.projectId as Serializable)
    } else {
      throw UnsupportedOperationException(UUID::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RecordingsFragmentArgs {
      // The class loader is set before any read, so a stored object can be restored with this
      // app's classes rather than the default loader.
      bundle.setClassLoader(RecordingsFragmentArgs::class.java.classLoader)
      val __projectId : UUID?
      if (bundle.containsKey("projectId")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          // get returns the raw stored object, so a value of another type under "projectId" fails
          // at this cast with ClassCastException rather than with IllegalArgumentException.
          __projectId = bundle.get("projectId") as UUID?
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that exists but holds null is rejected separately from a missing key, and the two
        // messages differ so a failure shows which case happened.
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      return RecordingsFragmentArgs(__projectId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecordingsFragmentArgs {
      val __projectId : UUID?
      if (savedStateHandle.contains("projectId")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          // Mirrors fromBundle with no class loader step. A handle built by toSavedStateHandle
          // returns the same UUID here.
          __projectId = savedStateHandle.get<UUID?>("projectId")
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      return RecordingsFragmentArgs(__projectId)
    }
  }
}
