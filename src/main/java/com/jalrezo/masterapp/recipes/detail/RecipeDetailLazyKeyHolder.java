/*
 * Holds RecipeDetailViewModel's fully qualified class name as a static string key.
 */
package com.jalrezo.masterapp.recipes.detail;

public final class RecipeDetailLazyKeyHolder {
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel";
    static RecipeDetailViewModel keepFieldType;
}
