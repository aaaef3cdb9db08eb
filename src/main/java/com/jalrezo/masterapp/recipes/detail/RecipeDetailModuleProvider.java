/*
 * Non-instantiable holder whose static provide method always returns true.
 */
package com.jalrezo.masterapp.recipes.detail;

public final class RecipeDetailModuleProvider {

    private RecipeDetailModuleProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
