/*
 * Non-instantiable holder whose static provide method always returns true.
 */
package com.jalrezo.masterapp.recipes;

public final class RecipesModuleProvider {

    private RecipesModuleProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
