/*
 * Gives an AppBarLayout a StateListAnimator that animates its elevation property according to view
 * state. The animation duration comes from an integer resource, so every state change uses the
 * same timing except the final catch-all entry.
 */
package app.appbar;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.Resources;

import com.google.android.material.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarElevationHelper {

    public static final int[] STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};

    public static void applyElevationStateAnimator(AppBarLayout appBarLayout, float elevation) {
        Resources resources = appBarLayout.getResources();
        int integer = resources.getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // Entries are matched in the order added and the first match wins: an enabled, liftable
        // bar that is not lifted goes to 0 elevation, and any other enabled bar goes to the given
        // elevation. The minus sign means the lifted state must be absent.
        stateListAnimator.addState(
                new int[]{
                        android.R.attr.state_enabled,
                        R.attr.state_liftable,
                        -R.attr.state_lifted,
                },
                ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0f)
                        .setDuration(integer));
        stateListAnimator.addState(
                new int[]{android.R.attr.state_enabled},
                ObjectAnimator.ofFloat(appBarLayout, "elevation", elevation)
                        .setDuration(integer));
        // An empty state array matches every state set, so it must stay last or it would shadow
        // the entries above; it drops disabled bars to 0 with no animation.
        stateListAnimator.addState(
                new int[0],
                ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0f).setDuration(0));
        appBarLayout.setStateListAnimator(stateListAnimator);
    }
}
