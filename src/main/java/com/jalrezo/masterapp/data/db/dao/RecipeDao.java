/*
 * Declares the recipe DAO contract on top of BaseDao<RecipeEntity>. Continuation-taking methods
 * are suspend-style calls that complete through the continuation, and the LiveData methods return
 * observable results. The constants are SQL fragments, also exposed by RecipeDaoCompanion through
 * Companion.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.lifecycle.LiveData;

import storage.BaseDao;
import app.data.model.RecipeEntity;
import app.data.model.RecipeWithStyle;

import java.util.List;
import java.util.UUID;

public interface RecipeDao extends BaseDao<RecipeEntity> {
    String displayable = "WHERE deletedAt IS NULL";
    /**
     * For a given :orderBy only one CASE is non-NULL, so it alone sets the order: 0 and 1 sort by
     * lower-cased name ascending or descending, 2 and 3 by createdAt, 4 and 5 by updatedAt. Any
     * other value makes every CASE NULL and leaves the order unspecified.
     */
    String sortQuery = "ORDER BY CASE WHEN :orderBy = 0 THEN LOWER(name) END ASC,CASE WHEN :orderBy = 1 THEN LOWER(name) END DESC,CASE WHEN :orderBy = 2 THEN createdAt END ASC,CASE WHEN :orderBy = 3 THEN createdAt END DESC,CASE WHEN :orderBy = 4 THEN updatedAt END ASC,CASE WHEN :orderBy = 5 THEN updatedAt END DESC";
    String allRecipesQuery = "SELECT * FROM recipe";
    RecipeDaoCompanion Companion = RecipeDaoCompanion.$$INSTANCE;

    Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object get(UUID id, kotlin.coroutines.Continuation<? super RecipeEntity> continuation);

    Object getAll(kotlin.coroutines.Continuation<? super List<RecipeEntity>> continuation);

    LiveData getAllLive();

    LiveData getAllLiveWithData(int orderBy);

    Object getAllSyncable(kotlin.coroutines.Continuation<? super List<RecipeEntity>> continuation);

    LiveData getLive(UUID id);

    LiveData getLiveWithStyle(UUID id);

    Object getWithStyle(UUID id, kotlin.coroutines.Continuation<? super RecipeWithStyle> continuation);

    Object numberOfRecipes(kotlin.coroutines.Continuation<? super Long> continuation);

    Object updateAll(List<RecipeEntity> entity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

}
