/*
 * Carries the navigation argument for the recording screen: a single required UUID, stored in the
 * argument Bundle under the key "id". fromBundle rebuilds the args from that Bundle and throws
 * instead of using a default.
 */
package app.abv

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

data class ABVRecordingFragmentArgs(
    val id: UUID
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ABVRecordingFragmentArgs {
            // The class loader is set before reading so that values stored in the Bundle are
            // resolved with this app's class loader.
            bundle.setClassLoader(ABVRecordingFragmentArgs::class.java.classLoader)
            val __id: UUID?
            if (bundle.containsKey("id")) {
                // UUID implements Serializable, so this check passes and the unsupported-type
                // branch below is not reached for this argument.
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) || Serializable::class.java.isAssignableFrom(
                        UUID::class.java )) {
                    __id = bundle.get("id") as UUID?
                    if (__id == null) {
                        throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ABVRecordingFragmentArgs(__id)
        }
    }

}
