/*
 * Function class that re-invokes one of AddRecipeFragment's composable members, chosen by id, in
 * the shape Compose uses to restart a composable. The fragment and the caller's changed flags are
 * captured at construction. On invoke, the Composer comes from the first argument and the flags
 * passed on are derived from the captured value.
 */
package app.recipe.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.SuspendFunction;
import app.ui.Unit;

import com.jalrezo.masterapp.recipes.add.AddRecipeFragment;

public final class AddRecipeComposable implements SuspendFunction {
    /**
     * Selects the member: 0 Screen, 1 Toolbar, 2 Content, 3 Header, 4 Form, 5 ImagePicker, 6
     * Actions, 7 Footer, and any other value Body.
     */
    public final int id;
    public final AddRecipeFragment fragment;
    public final int changed;

    public AddRecipeComposable(AddRecipeFragment fragment, int changed, int id) {
        this.id = id;
        this.fragment = fragment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        AddRecipeFragment addRecipeFragment = fragment;
        int i = changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int state = AddRecipeFragment.DEFAULT_STATE;
        switch (id) {
            case 0:
                // i | 1 sets bit 0 before updateChangedFlags adjusts the flags; for example, a
                // captured 6 becomes 7 and an already odd value is unchanged.
                addRecipeFragment.Screen(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 1:
                addRecipeFragment.Toolbar(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 2:
                addRecipeFragment.Content(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 3:
                addRecipeFragment.Header(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 4:
                addRecipeFragment.Form(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 5:
                addRecipeFragment.ImagePicker(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 6:
                addRecipeFragment.Actions(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 7:
                addRecipeFragment.Footer(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            // Every id outside 0 to 7, negative ones included, ends up drawing Body.
            default:
                addRecipeFragment.Body(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
        }
    }
}
