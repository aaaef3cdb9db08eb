/*
 * Restart-style lambda for four composables of one welcome fragment. invoke receives a Composer
 * and an Integer and picks feature items, title, description or the finish button by index. It
 * always calls back into the stored fragment with the flags, low bit set, passed through
 * updateChangedFlags.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Function2;

import app.ui.Unit;

import com.jalrezo.masterapp.onboarding.WelcomeFragment;

public final class WelcomeFragmentLambda implements Function2 {
    public final WelcomeFragment fragment;
    /**
     * Only the low bit is forced on, so a stored value of 4 reaches updateChangedFlags as 5, and 5
     * stays 5.
     */
    public final int flags;
    /**
     * 0 renders feature items, 1 the title and 2 the description; any other value renders the
     * finish button.
     */
    public final int index;

    public WelcomeFragmentLambda(WelcomeFragment welcomeFragment, int i, int i2) {
        this.index = i2;
        this.fragment = welcomeFragment;
        this.flags = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        WelcomeFragment welcomeFragment = this.fragment;
        int i2 = this.flags;
        switch (i) {
            case 0:
                // The Integer's value is not used, but a non-Integer or null argument still throws
                // here.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                welcomeFragment.renderFeatureItems(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                welcomeFragment.renderTitle(composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                welcomeFragment.renderDescription(composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                welcomeFragment.renderFinishButton(composer4, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
