/*
 * Click action for one recipe row: in selection mode it stores the recipe in the shared
 * BarcodeViewModel, otherwise it navigates to the recipe detail screen for that recipe's id.
 */
package com.jalrezo.masterapp.recipes;

import app.addbatch.BarcodeViewModel;

import com.jalrezo.masterapp.recipes.detail.RecipeDetailNavDirections;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.data.model.RecipeEntity;
import app.data.model.RecipeWithStyle;

import app.util.FragmentNavExtensionsKt;

public final class RecipeItemClickAction implements Function0 {
    public final RecipesFragment $fragment;
    public final RecipeWithStyle $recipeItem;

    public RecipeItemClickAction(RecipesFragment recipesFragment, RecipeWithStyle recipeWithStyle) {
        this.$fragment = recipesFragment;
        this.$recipeItem = recipeWithStyle;
    }

    @Override
    public final Object invoke() {
        RecipesFragment fragment = this.$fragment;
        // Read on every click, so the branch follows the shared view model's fromDialogFragment
        // flag at click time, not at construction.
        boolean recipeSelectionMode = fragment.getSharedAddBatchViewModel().fromDialogFragment;
        RecipeWithStyle recipeItem = this.$recipeItem;
        if (recipeSelectionMode) {
            BarcodeViewModel viewModel = fragment.getSharedAddBatchViewModel();
            RecipeEntity recipe = recipeItem.getRecipe();
            viewModel.selectedRecipe.setValue(recipe);
        } else {
            // Only the recipe id is handed to the detail screen; the rest of RecipeWithStyle is
            // not passed.
            FragmentNavExtensionsKt.navigateSafe(fragment, RecipeDetailNavDirections.Companion.actionOpenRecipeDetailFragment(recipeItem.getRecipe().getId()), null);
        }
        return Unit.INSTANCE;
    }
}
