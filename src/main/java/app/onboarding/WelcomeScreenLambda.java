/*
 * Holds three ints, an index and one payload object. On invoke it either has a WelcomeFragment
 * render one feature item (index 0) or calls numberedItem with a String array (any other index).
 * Each constructor fixes the index to match the payload type it accepts, so the later cast on the
 * payload succeeds.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Function2;

import app.ui.Unit;

import app.ui.instrument.InstrumentCardsKt;

import com.jalrezo.masterapp.onboarding.WelcomeFragment;

public final class WelcomeScreenLambda implements Function2 {
    /**
     * In branch 0 this is a plain argument and otherFlags is the word ORed with 1 for
     * updateChangedFlags; the default branch swaps these two roles.
     */
    public final int flags;
    public final int index;
    public final int otherFlags;
    public final Object payload;
    public final int stable;
    public final int state;

    /**
     * For example, arguments (2, 5, arr, 0, 3) make invoke call numberedItem(2, 5, arr, composer,
     * updateChangedFlags(1), 3).
     */
    public WelcomeScreenLambda(int i, int i2, String[] strArr, int i3, int i4) {
        this.index = 1;
        this.stable = i;
        this.state = i2;
        this.payload = strArr;
        this.flags = i3;
        this.otherFlags = i4;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Object obj3 = this.payload;
        int i2 = this.state;
        int i3 = this.stable;
        int i4 = this.otherFlags;
        int i5 = this.flags;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ((WelcomeFragment) obj3).renderFeatureItem(i3, i2, i5, composer, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                InstrumentCardsKt.numberedItem(i3, i2, (String[]) obj3, composer2, RecomposeScopeImplKt.updateChangedFlags(i5 | 1), i4);
                return Unit.INSTANCE;
        }
    }

    /**
     * The ints come in the same order as in the other constructor; the fragment becomes the
     * receiver of renderFeatureItem in branch 0.
     */
    public WelcomeScreenLambda(WelcomeFragment welcomeFragment, int i, int i2, int i3, int i4) {
        this.index = 0;
        this.payload = welcomeFragment;
        this.stable = i;
        this.state = i2;
        this.flags = i3;
        this.otherFlags = i4;
    }
}
