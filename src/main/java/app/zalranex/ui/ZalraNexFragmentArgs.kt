/*
 * Turns a navigation Bundle into an immutable holder for the project id under the key "id",
 * throwing IllegalArgumentException when the key check fails or the value is null.
 */
package app.zalranex.ui

import android.os.Bundle
import android.os.Parcelable
import app.capture.CaptureUtils
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class ZalraNexFragmentArgs(val projectId: UUID) : NavArgs {
    override fun toString(): String = "ProjectZalraNexFragmentArgs(id=$projectId)"

    companion object {
        @JvmStatic
        @Suppress("unchecked_cast")
        @Throws(IllegalArgumentException::class)
        fun fromBundle(bundle: Bundle): ZalraNexFragmentArgs {
            // The check runs before any read, so a bundle without the key fails here with the
            // missing-argument message.
            if (!CaptureUtils.hasBundleKey(bundle,
        "bundle", ZalraNexFragmentArgs::class.java, "id")) {
                throw IllegalArgumentException(
        "Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // UUID implements Serializable, so the first branch is taken and the exception branch
            // is not reached for this type.
            val id : UUID? =
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
        Serializable::class.java.isAssignableFrom(UUID::class.java)) {
    // A stored value of another type makes this cast throw ClassCastException.
    bundle.get("id") as UUID?
} else {
    throw UnsupportedOperationException(UUID::class.java.name +
        " must implement Parcelable or Serializable or must be an Enum.")
}
            if (id == null) {
                throw IllegalArgumentException(
        "Argument \"id\" is marked as non-null but was passed a null value.")
            }
            return ZalraNexFragmentArgs(id)
        }
    }
}
