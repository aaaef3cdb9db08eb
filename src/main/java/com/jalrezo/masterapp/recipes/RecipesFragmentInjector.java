/*
 * RecipesFragmentBase.inject casts the generated component to this one-method interface.
 */
package com.jalrezo.masterapp.recipes;

public interface RecipesFragmentInjector {
    void injectRecipesFragment(RecipesFragment recipesFragment);
}
