/*
 * One click listener serves five popup-menu entries of RecipesFragment: lambdaId picks which
 * static handler runs, and every handler receives the fragment, the popup window and the clicked
 * view.
 */
package com.jalrezo.masterapp.recipes;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupMenuClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 select the create, styles, alphabetical-sort and created-at-sort handlers; any
     * other value falls to the default branch.
     */
    public final int lambdaId;
    public final RecipesFragment fragment;
    public final PopupWindow popupWindow;

    public PopupMenuClickListener(RecipesFragment fragment, PopupWindow popupWindow, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (lambdaId) {
            case 0:
                {
                    PopupWindow window = this.popupWindow;
                    RecipesFragment.handleCreateClick$lambda$20(fragment, window, view);
                    return;
                }
            case 1:
                {
                    PopupWindow window = this.popupWindow;
                    RecipesFragment.handleStylesClick$lambda$21(fragment, window, view);
                    return;
                }
            case 2:
                {
                    PopupWindow window = this.popupWindow;
                    RecipesFragment.handleAlphabeticalSort$lambda$22(fragment, window, view);
                    return;
                }
            case 3:
                {
                    PopupWindow window = this.popupWindow;
                    RecipesFragment.handleCreatedAtSort$lambda$23(fragment, window, view);
                    return;
                }
            // Reached for every id outside 0 to 3, including negative values, so an unexpected id
            // runs handleUpdatedAtSort$lambda$24.
            default:
                {
                    PopupWindow window = this.popupWindow;
                    RecipesFragment.handleUpdatedAtSort$lambda$24(fragment, window, view);
                    return;
                }
        }
    }
}
