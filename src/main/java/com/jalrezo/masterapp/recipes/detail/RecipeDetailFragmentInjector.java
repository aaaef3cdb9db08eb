/*
 * RecipeDetailFragmentBase.inject casts the generated component to this one-method interface.
 */
package com.jalrezo.masterapp.recipes.detail;

public interface RecipeDetailFragmentInjector {
    void injectRecipeDetailFragment(RecipeDetailFragment recipeDetailFragment);
}
