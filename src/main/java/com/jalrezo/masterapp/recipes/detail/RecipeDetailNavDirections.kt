/*
 * Factory for the two navigation actions that leave the recipe detail screen: one to batch detail
 * with no arguments, and one to a recipe detail carrying its UUID.
 */
package com.jalrezo.masterapp.recipes.detail

import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.util.UUID

class RecipeDetailNavDirections private constructor()
{
    companion object
    {
        fun actionOpenBatchDetailFragment() : NavDirections
        {
            return androidx.navigation.ActionOnlyNavDirections(R.id.action_open_batchDetailFragment)
        }
        fun actionOpenRecipeDetailFragment(id : UUID) : NavDirections
        {
            return ActionOpenRecipeDetailFragment(id)
        }
    }
}
