/*
 * Callback that navigates from AddRecipeFragment to one of two destinations through navigateSafe
 * and returns Unit.
 */
package app.recipe.edit;

import androidx.navigation.ActionOnlyNavDirections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.FragmentNavExtensionsKt;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.recipes.add.AddRecipeFragment;

public final class NavigateAction implements Function0 {
    /**
     * With 0 the action leads to the style group fragment; any other value opens the
     * choose-style-icon dialog.
     */
    public final int id;
    public final AddRecipeFragment fragment;

    public NavigateAction(AddRecipeFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AddRecipeFragment addRecipeFragment = fragment;
        switch (id) {
            case 0:
                {
                    int i = AddRecipeFragment.DEFAULT_STATE;
                    // ActionOnlyNavDirections carries only the action id and an empty argument
                    // bundle, and null is passed as navigateSafe's third argument.
                    FragmentNavExtensionsKt.navigateSafe(addRecipeFragment, new ActionOnlyNavDirections(R.id.action_addRecipeFragment_to_styleGroupFragment), null);
                    return unit;
                }
            default:
                {
                    int i = AddRecipeFragment.DEFAULT_STATE;
                    FragmentNavExtensionsKt.navigateSafe(addRecipeFragment, new ActionOnlyNavDirections(R.id.action_addRecipeFragment_to_chooseStyleIconDialog), null);
                    return unit;
                }
        }
    }
}
