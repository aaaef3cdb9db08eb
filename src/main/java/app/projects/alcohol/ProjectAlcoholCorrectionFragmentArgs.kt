/*
 * Navigation argument holder carrying a required UUID id. fromBundle sets the bundle's class
 * loader to this class's loader before reading. It then fails with IllegalArgumentException when
 * the "id" key is absent or maps to null.
 */
package app.projects.alcohol

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.UUID

public data class ProjectAlcoholCorrectionFragmentArgs(
    public val id: UUID,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ProjectAlcoholCorrectionFragmentArgs {
            bundle.classLoader = ProjectAlcoholCorrectionFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // UUID implements Serializable, so this check passes and the value is read back
            // through the untyped get.
            if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val id = bundle.get("id") as UUID?
            if (id == null) {
                throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                return ProjectAlcoholCorrectionFragmentArgs(id)
            }
        }
    }
}
