/*
 * Holds RecipesViewModel's fully qualified class name as a static string key.
 */
package com.jalrezo.masterapp.recipes;

public final class RecipesLazyKeyHolder {
    public static String lazyClassKeyName = "com.jalrezo.masterapp.recipes.RecipesViewModel";
    static RecipesViewModel keepFieldType;
}
