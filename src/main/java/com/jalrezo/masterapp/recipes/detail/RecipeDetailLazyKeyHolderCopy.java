/*
 * Holds the same RecipeDetailViewModel class-name key as RecipeDetailLazyKeyHolder does.
 */
package com.jalrezo.masterapp.recipes.detail;

public final class RecipeDetailLazyKeyHolderCopy {
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel";
    static RecipeDetailViewModel keepFieldType;
}
