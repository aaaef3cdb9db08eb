/*
 * Reads the PelviRex screen's navigation arguments out of a Bundle into an immutable value.
 * fromBundle checks the required keys in turn, projectId and then unit, and fails fast with an
 * exception that names the argument. identifier is optional.
 */
package app.pelvirex.nav

import android.os.Bundle
import android.os.Parcelable

import com.jalrezo.masterapp.enums.UnitEnum

import java.io.Serializable
import java.util.UUID

import androidx.navigation.NavArgs

data class PelviRexArgs(
    val projectId: UUID,
    val unit: UnitEnum,
    val identifier: String?
) : NavArgs {
    /**
     * Reports the name PelviRexFragmentArgs rather than this class's own name.
     */
    override fun toString(): String =
        "PelviRexFragmentArgs(projectId=$projectId, unit=$unit, identifier=$identifier)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelviRexArgs {
            // Setting the class loader before any read lets the Bundle unparcel the UUID and
            // UnitEnum values stored in it.
            bundle.setClassLoader(PelviRexArgs::class.java.getClassLoader())
            if (!bundle.containsKey("projectId")) {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(UUID::class.java)
                && !Serializable::class.java.isAssignableFrom(UUID::class.java)
            ) {
                // UUID implements Serializable, so this check always passes and this throw is
                // never reached.
                throw UnsupportedOperationException(
                    UUID::class.java.getName()
                        .toString() + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // A key that is present but holds null passes containsKey and casts to null here,
                // which gives a separate error from a missing key. A value of another type throws
                // ClassCastException.
                val projectId = bundle["projectId"] as UUID?
                if (projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("unit")) {
                    throw IllegalArgumentException("Required argument \"unit\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(UnitEnum::class.java)
                    && !Serializable::class.java.isAssignableFrom(UnitEnum::class.java)
                ) {
                    throw UnsupportedOperationException(
                        UnitEnum::class.java.getName()
                            .toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    val unit = bundle["unit"] as UnitEnum?
                    if (unit == null) {
                        throw IllegalArgumentException("Argument \"unit\" is marked as non-null but was passed a null value.")
                    } else {
                        // identifier is read with getString, so a missing key and an explicit null
                        // both give null.
                        return PelviRexArgs(
                            projectId,
                            unit,
                            if (bundle.containsKey("identifier")) bundle.getString("identifier") else null
                        )
                    }
                }
            }
        }
    }
}
