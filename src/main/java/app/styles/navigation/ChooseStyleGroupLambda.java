/*
 * Restart callback that re-runs one list composable of a ChooseStyleGroupFragment on the captured
 * styles list: renderStyleList for kind 0 and renderCustomStyleSection for any other kind. Both
 * branches set the lowest bit of the saved flags so the call is forced, pass the result through
 * updateChangedFlags, and leave the change mask given to invoke unused.
 */
package app.styles.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.styles.ChooseStyleGroupFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChooseStyleGroupLambda implements Function2 {

    public final int flags;

    /**
     * Passed unchanged to whichever section is rendered.
     */
    public final List styles;
    public final ChooseStyleGroupFragment fragment;

    // Selects which composable of the fragment is re-invoked
    public final int kind;

    public ChooseStyleGroupLambda(ChooseStyleGroupFragment fragment, List styles, int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.styles = styles;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Unit unitValue = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        int changed = (int) changedArg;
        switch (kind) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                fragment.renderStyleList(styles, composer, flags);
                return unitValue;

            default:
                int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                fragment.renderCustomStyleSection(styles, composer, flags1);
                return unitValue;
        }
    }
}
