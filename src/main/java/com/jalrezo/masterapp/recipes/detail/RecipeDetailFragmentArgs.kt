/*
 * Typed holder for the recipe detail destination's one required argument, a recipe UUID kept under
 * "id". It is read either from a navigation Bundle, such as the one ActionOpenRecipeDetailFragment
 * builds, or from a SavedStateHandle. toBundle and toSavedStateHandle write the same key back in
 * the same Serializable form, so each writer pairs with its reader. Both readers reject a missing
 * key and a null value with IllegalArgumentException.
 */
package com.jalrezo.masterapp.recipes.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.capture.CaptureUtils
import java.io.Serializable
import java.util.UUID

data class RecipeDetailFragmentArgs(val id : UUID) : androidx.navigation.NavArgs
{
    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : RecipeDetailFragmentArgs
        {
            // A false result from CaptureUtils.hasBundleKey stops parsing here, because "id" has
            // no default value to fall back on.
            if (!CaptureUtils.hasBundleKey(bundle, "bundle", RecipeDetailFragmentArgs::class.java, "id")) throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            // UUID implements Serializable, so this guard never throws for this argument type.
            if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // A present key can still hold null; the nullable cast lets that through, and the
            // check below turns it into an error.
            val uuid : UUID? = bundle.get("id") as UUID?
            if (uuid != null) return RecipeDetailFragmentArgs(id = uuid)
            else throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle) : RecipeDetailFragmentArgs
        {
            // Unlike fromBundle, presence is tested directly against the handle's own keys.
            if (!savedStateHandle.contains("id")) throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            val uuid : UUID? = savedStateHandle.get<UUID?>("id")
            if (uuid != null) return RecipeDetailFragmentArgs(id = uuid)
            else throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
    }
    // Inverse of fromBundle: the result holds only "id", stored with putSerializable because UUID
    // is not Parcelable.
    fun toBundle() : Bundle
    {
        val result : Bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putParcelable("id", this.id as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putSerializable("id", this.id as Serializable)
        } else {
            throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    // Returns a fresh handle holding only "id", in the form fromSavedStateHandle expects.
    fun toSavedStateHandle() : SavedStateHandle
    {
        val result : SavedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            result["id"] = this.id as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            result["id"] = this.id as Serializable
        } else {
            throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
