/*
 * Holds the optional recipeId navigation argument and rebuilds it from a Bundle; a missing key
 * gives null, the same as the default value.
 */
package app.recipe.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.capture.CaptureUtils
import java.io.Serializable
import java.util.UUID

data class AddRecipeRootFragmentArgs(val recipeId: UUID? = null) :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddRecipeRootFragmentArgs {
            val recipeId: UUID?
            if (CaptureUtils.hasBundleKey(bundle, "bundle", AddRecipeRootFragmentArgs::class.java, "recipeId")) {
                // java.util.UUID implements Serializable, so this check passes for the UUID type
                // used here.
                if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    throw UnsupportedOperationException(
                        UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The cast accepts a stored null as well as a UUID; a value of any other type
                // throws ClassCastException.
                recipeId = bundle.get("recipeId") as UUID?
            } else {
                recipeId = null
            }
            return AddRecipeRootFragmentArgs(recipeId)
        }
    }
}
