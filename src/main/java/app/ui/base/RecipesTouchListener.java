/*
 * Touch listener whose behaviour is fixed by the kind given at construction.
 */
package app.ui.base;

import android.view.MotionEvent;
import android.view.View;

import com.jalrezo.masterapp.recipes.RecipesFragment;

public final class RecipesTouchListener implements View.OnTouchListener {

    public final int kind;

    public RecipesTouchListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            // Kind 0 returns true, which consumes every touch so the view's own touch handling
            // does not run.
            case 0: {
                int i = BaseComposeFragment.$stable;
                return true;
            }
            // Any other kind leaves the decision to RecipesFragment.handleTouch and returns its
            // result.
            default:
                return RecipesFragment.handleTouch(view, motionEvent);
        }
    }
}
