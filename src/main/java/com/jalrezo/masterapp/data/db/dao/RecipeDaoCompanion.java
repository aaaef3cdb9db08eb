/*
 * Holds the same three SQL fragments as RecipeDao's constants, character for character. The
 * private constructor makes $$INSTANCE, which RecipeDao.Companion points at, the only instance.
 */
package com.jalrezo.masterapp.data.db.dao;

public final class RecipeDaoCompanion {
    public static final String allRecipesQuery = "SELECT * FROM recipe";
    public static final String sortQuery = "ORDER BY CASE WHEN :orderBy = 0 THEN LOWER(name) END ASC,CASE WHEN :orderBy = 1 THEN LOWER(name) END DESC,CASE WHEN :orderBy = 2 THEN createdAt END ASC,CASE WHEN :orderBy = 3 THEN createdAt END DESC,CASE WHEN :orderBy = 4 THEN updatedAt END ASC,CASE WHEN :orderBy = 5 THEN updatedAt END DESC";
    public static final String displayable = "WHERE deletedAt IS NULL";
    static final RecipeDaoCompanion $$INSTANCE = new RecipeDaoCompanion();

    private RecipeDaoCompanion() {
    }
}
