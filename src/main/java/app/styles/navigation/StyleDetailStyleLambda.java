/*
 * Restart callback that re-runs a Style section of a StyleDetailFragment: kind 0 calls
 * specifications, while kind 1 and every other kind call styleDetails with the same arguments.
 * Each branch forces the call by setting the lowest bit of the saved flags before
 * updateChangedFlags, and the change mask given to invoke is not used.
 */
package app.styles.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.data.model.local.Style;
import com.jalrezo.masterapp.styles.StyleDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyleDetailStyleLambda implements Function2 {

    public final Style style;
    public final int flags;
    public final StyleDetailFragment fragment;

    // Selects which composable of the fragment is re-invoked
    public final int kind;

    public StyleDetailStyleLambda(StyleDetailFragment fragment, Style style, int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.fragment = fragment;
        this.style = style;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Unit unitValue = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        int changed = (int) changedArg;
        switch (kind) {
            case 0:
                fragment.specifications(style, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unitValue;

            case 1:
                fragment.styleDetails(style, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unitValue;

            // Any kind other than 0 and 1 reaches the same styleDetails call as kind 1.
            default:
                fragment.styleDetails(style, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unitValue;
        }
    }
}
