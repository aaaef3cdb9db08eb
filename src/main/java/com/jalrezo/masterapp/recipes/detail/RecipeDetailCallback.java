/*
 * Routes a one-argument callback to one of three RecipeDetailFragment static functions chosen by
 * lambdaId, casting the argument to LoadingState, RecipeWithStyle or Unit and returning that
 * function's result.
 */
package com.jalrezo.masterapp.recipes.detail;

import app.ui.Unit;

import functions.Callback2;

import app.data.model.RecipeWithStyle;

import states.LoadingState;

public final class RecipeDetailCallback implements Callback2 {
    public final int lambdaId;
    public final RecipeDetailFragment $fragment;

    public RecipeDetailCallback(RecipeDetailFragment recipeDetailFragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$fragment = recipeDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return RecipeDetailFragment.showOnUI$lambda$34(this.$fragment, (LoadingState) obj);
            case 1:
                return RecipeDetailFragment.navigate$lambda$17(this.$fragment, (RecipeWithStyle) obj);
            // Every id other than 0 and 1 lands here, so the argument must then be a Unit or null,
            // or the cast throws ClassCastException.
            default:
                return RecipeDetailFragment.handleEvent(this.$fragment, (Unit) obj);
        }
    }
}
