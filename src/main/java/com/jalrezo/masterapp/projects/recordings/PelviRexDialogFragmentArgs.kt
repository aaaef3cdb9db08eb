/*
 * Reads the dialog's navigation arguments from a Bundle into a typed pair of ids. fromBundle needs
 * both keys to be present, and projectId must also hold a value, while ogProjectDataId may hold
 * null. A missing key or a null projectId throws IllegalArgumentException.
 */
package com.jalrezo.masterapp.projects.recordings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class PelviRexDialogFragmentArgs(
    val projectId: UUID,
    val ogProjectDataId: UUID?,
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelviRexDialogFragmentArgs {
            // The bundle's class loader is set before reading so that it can unpack the stored
            // UUID values.
            bundle.setClassLoader(PelviRexDialogFragmentArgs::class.java.classLoader)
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
            // bundle.get is deprecated, hence the suppression; a stored value of another type
            // fails this cast with ClassCastException, not IllegalArgumentException.
            val projectId = bundle.get("projectId") as UUID?
                ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
            // The key must exist even though its value may be null.
            if (!bundle.containsKey("ogProjectDataId")) {
                throw IllegalArgumentException("Required argument \"ogProjectDataId\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
                !Serializable::class.java.isAssignableFrom(UUID::class.java)
            ) {
                throw UnsupportedOperationException(
                    UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val ogProjectDataId = bundle.get("ogProjectDataId") as UUID?
            return PelviRexDialogFragmentArgs(projectId, ogProjectDataId)
        }
    }
}
