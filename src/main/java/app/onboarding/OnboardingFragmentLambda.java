/*
 * Restart-style lambda for three composables of one onboarding fragment. invoke takes a Composer
 * and an Integer, picks description, title or the continue button by index, and passes the stored
 * flags, ORed with 1, through updateChangedFlags.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Function2;

import app.ui.Unit;

import com.jalrezo.masterapp.onboarding.OnboardingFragment;

public final class OnboardingFragmentLambda implements Function2 {
    public final OnboardingFragment fragment;
    public final int flags;
    /**
     * 0 selects description and 1 selects title; any other value, including a negative one,
     * selects the continue button.
     */
    public final int index;

    public OnboardingFragmentLambda(OnboardingFragment onboardingFragment, int i, int i2) {
        this.index = i2;
        this.fragment = onboardingFragment;
        this.flags = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        OnboardingFragment onboardingFragment = this.fragment;
        int i2 = this.flags;
        switch (i) {
            case 0:
                // The Integer below is unboxed only as a type check, and its value is ignored; a
                // null argument throws NullPointerException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                onboardingFragment.description(composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                onboardingFragment.title(composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                onboardingFragment.continueButton(composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
