/*
 * Function class that re-invokes one of two AddRecipeFragment composables with the captured title,
 * state, range and changed flags, in the shape Compose uses to restart a composable. Id 0 calls
 * SectionHeader and any other id calls HeaderedField; both receive the same arguments plus the
 * Composer taken from the first parameter.
 */
package app.recipe.edit;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.extract.MinMax;
import app.functions.SuspendFunction;
import app.ui.Unit;

import com.jalrezo.masterapp.recipes.add.AddRecipeFragment;

public final class RecipeSectionLambda implements SuspendFunction {
    public final int id;
    public final AddRecipeFragment fragment;
    public final String title;
    /**
     * Passed through unchanged to whichever composable is chosen.
     */
    public final b0_2 state;
    public final MinMax range;
    public final int changed;

    public RecipeSectionLambda(AddRecipeFragment fragment, String title, b0_2 state, MinMax range, int changed, int id) {
        this.id = id;
        this.fragment = fragment;
        this.title = title;
        this.state = state;
        this.range = range;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int i = changed;
        switch (id) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int defaultState = AddRecipeFragment.DEFAULT_STATE;
                    // Bit 0 is forced on before updateChangedFlags; for example, a captured 4
                    // becomes 5.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                    fragment.SectionHeader(title, state, range, composer, updateChangedFlags);
                    return unit;
                }
            // Any id other than 0, negative ones included, takes this branch.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int defaultState = AddRecipeFragment.DEFAULT_STATE;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                    fragment.HeaderedField(title, state, range, composer, updateChangedFlags);
                    return unit;
                }
        }
    }
}
