/*
 * Holds the same RecipesViewModel class-name key as RecipesLazyKeyHolder does.
 */
package com.jalrezo.masterapp.recipes;

public final class RecipesLazyKeyHolderCopy {
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.RecipesViewModel";
    static RecipesViewModel keepFieldType;
}
