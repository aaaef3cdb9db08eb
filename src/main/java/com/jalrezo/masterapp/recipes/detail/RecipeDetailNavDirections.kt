package com.jalrezo.masterapp.recipes.detail

import P2.G_2
import com.jalrezo.masterapp.R
import java.util.UUID

class RecipeDetailNavDirections private constructor()
{
    companion object
    {
        // Takes no arguments; only the action resource id is passed on.
        fun actionOpenBatchDetailFragment() : G_2
        {
            return P2.a_2(R.id.action_open_batchDetailFragment)
        }
        fun actionOpenRecipeDetailFragment(id : UUID) : G_2
        {
            return ActionOpenRecipeDetailFragment(id)
        }
    }
}
