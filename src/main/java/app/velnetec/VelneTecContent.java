/*
 * Two-argument callback that redraws one composable section of a VelneTecFragment with the
 * Composer passed as its first argument. $id picks the section. Ids 0 to 5 draw header, details,
 * debug controls, premium status, actions and restore controls, and any other id draws the footer.
 * The second argument is ignored. Every call passes the flags stored at construction, with bit 0
 * set, to updateChangedFlags.
 */
package app.velnetec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.debug.subscription.VelneTecFragment;

import kotlin.Unit;

public final class VelneTecContent implements kotlin.jvm.functions.Function2 {
    public final int $id;
    public final VelneTecFragment fragment;
    public final int $tmp0_rcvr;

    /**
     * Argument order differs from field order: i is kept as the flags value and i2 as the section
     * id.
     */
    public VelneTecContent(VelneTecFragment velneTecFragment, int i, int i2) {
        this.$id = i2;
        this.fragment = velneTecFragment;
        this.$tmp0_rcvr = i;
    }

    // Recomposes the fragment section selected by $id.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        VelneTecFragment velneTecFragment = this.fragment;
        Composer composer = (Composer) obj;
        // The field is final, so every call reuses the flags captured at construction; stored
        // flags of 4 become 5 once bit 0 is set.
        int __r = this.$tmp0_rcvr;
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                velneTecFragment.SubscriptionHeader(composer, RecomposeScopeImplKt.updateChangedFlags(__r | 1));
                return unit;
            case 1:
                velneTecFragment.SubscriptionDetails(composer, RecomposeScopeImplKt.updateChangedFlags(__r | 1));
                return unit;
            case 2:
                velneTecFragment.DebugControls(composer, RecomposeScopeImplKt.updateChangedFlags(__r | 1));
                return unit;
            case 3:
                velneTecFragment.PremiumStatus(composer, RecomposeScopeImplKt.updateChangedFlags(__r | 1));
                return unit;
            case 4:
                velneTecFragment.SubscriptionActions(composer, RecomposeScopeImplKt.updateChangedFlags(__r | 1));
                return unit;
            case 5:
                velneTecFragment.RestoreControls(composer, RecomposeScopeImplKt.updateChangedFlags(__r | 1));
                return unit;
            // Ids of 6 or more, and negative ids, all draw the footer.
            default:
                velneTecFragment.Footer(composer, RecomposeScopeImplKt.updateChangedFlags(__r | 1));
                return unit;
        }
    }
}
