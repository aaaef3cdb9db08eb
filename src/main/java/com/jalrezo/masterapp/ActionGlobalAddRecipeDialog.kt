/*
 * Describes a navigation to the add-recipe dialog, with an optional recipe id passed under the
 * "recipeId" key.
 */
package com.jalrezo.masterapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.UUID

data class ActionGlobalAddRecipeDialog(
    val recipeId: UUID?
) : NavDirections {
    override val actionId: Int = R.id.action_global_addRecipeDialog

    /**
     * Rebuilt on every read; because UUID implements Serializable, the id goes through
     * putSerializable, and a null id is stored as null.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                putParcelable("recipeId", this@ActionGlobalAddRecipeDialog.recipeId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                putSerializable("recipeId", this@ActionGlobalAddRecipeDialog.recipeId as Serializable?)
            }
        }
}
