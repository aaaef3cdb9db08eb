/*
 * Composable lambda shared by six RecipeDetailFragment rendering sites. Each instance captures the
 * fragment, a RecipeWithStyle and an index. lambdaId chooses which static render function receives
 * them, together with the composer and the flag integer, and that function's return value is
 * passed straight back.
 */
package com.jalrezo.masterapp.recipes.detail;

import androidx.compose.runtime.Composer;

import functions.SuspendFunction;

import app.data.model.RecipeWithStyle;

public final class RecipeDetailComposeLambda implements SuspendFunction {
    /**
     * Fixed at construction; it selects the branch on every invoke.
     */
    public final int lambdaId;
    public final RecipeDetailFragment $fragment;
    public final RecipeWithStyle $recipe;
    /**
     * Forwarded unchanged to whichever render function is chosen; this class never reads it
     * itself.
     */
    public final int $index;

    public RecipeDetailComposeLambda(RecipeDetailFragment recipeDetailFragment, RecipeWithStyle recipeWithStyle, int index, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$fragment = recipeDetailFragment;
        this.$recipe = recipeWithStyle;
        this.$index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int lambdaId = this.lambdaId;
        Composer composer = (Composer) obj;
        // The second argument is unboxed before the switch, so a null value throws
        // NullPointerException before any branch runs.
        int intValue = (Integer) obj2;
        switch (lambdaId) {
            case 0:
                {
                    RecipeWithStyle recipeWithStyle = this.$recipe;
                    int index = this.$index;
                    return RecipeDetailFragment.renderRecipeUrl$lambda$56($fragment, recipeWithStyle, index, composer, intValue);
                }
            case 1:
                {
                    RecipeWithStyle recipeWithStyle = this.$recipe;
                    int index = this.$index;
                    return RecipeDetailFragment.RenderContent$lambda$28($fragment, recipeWithStyle, index, composer, intValue);
                }
            case 2:
                {
                    RecipeWithStyle recipeWithStyle = this.$recipe;
                    int index = this.$index;
                    return RecipeDetailFragment.renderContentView$lambda$33($fragment, recipeWithStyle, index, composer, intValue);
                }
            case 3:
                {
                    RecipeWithStyle recipeWithStyle = this.$recipe;
                    int index = this.$index;
                    return RecipeDetailFragment.renderRecipeNotes$lambda$57($fragment, recipeWithStyle, index, composer, intValue);
                }
            case 4:
                {
                    RecipeWithStyle recipeWithStyle = this.$recipe;
                    int index = this.$index;
                    return RecipeDetailFragment.renderBatchesWithThisRecipe$lambda$54($fragment, recipeWithStyle, index, composer, intValue);
                }
            // Any lambdaId other than 0 to 4 lands here and renders through
            // RenderContent$lambda$29, the second of the two RenderContent functions.
            default:
                {
                    RecipeWithStyle recipeWithStyle = this.$recipe;
                    int index = this.$index;
                    return RecipeDetailFragment.RenderContent$lambda$29($fragment, recipeWithStyle, index, composer, intValue);
                }
        }
    }
}
