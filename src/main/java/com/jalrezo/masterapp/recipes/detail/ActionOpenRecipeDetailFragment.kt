/*
 * Navigation action that opens the recipe detail destination for one recipe UUID, packing it under
 * the "id" key that RecipeDetailFragmentArgs reads back.
 */
package com.jalrezo.masterapp.recipes.detail

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

class ActionOpenRecipeDetailFragment(val recipeId : UUID) : NavDirections
{
    override val actionId : Int
        get() = R.id.action_open_recipeDetailFragment
    override val arguments : Bundle
        get()
    {
        val result : Bundle = Bundle()
        // java.util.UUID implements Serializable but not Parcelable, so this test fails and the id
        // goes through putSerializable; for UUID the exception branch is never reached.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putParcelable("id", this.recipeId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putSerializable("id", this.recipeId as Serializable)
        } else {
            throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    // Equality and hashing depend only on recipeId, so two actions to the same recipe compare
    // equal.
    override fun hashCode() : Int
    {
        return this.recipeId.hashCode()
    }
    override fun toString() : String
    {
        return "ActionOpenRecipeDetailFragment(id=${this.recipeId})"
    }
    override fun equals(other: Any?) : Boolean
    {
        if (this === other) return true
        if (other !is ActionOpenRecipeDetailFragment) return false
        return if (this.recipeId != other.recipeId) false 
            else true
    }
}
