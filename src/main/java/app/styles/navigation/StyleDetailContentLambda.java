/*
 * Restart callback that re-runs one text section of a StyleDetailFragment with the captured label:
 * notesSection for kind 0, subtitle for any other kind. Both set the lowest bit of the saved flags
 * so the call is forced, normalize them with updateChangedFlags, and ignore the change mask invoke
 * receives.
 */
package app.styles.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.styles.StyleDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyleDetailContentLambda implements Function2 {

    /**
     * Passed unchanged to both sections.
     */
    public final String label;
    public final int flags;
    public final StyleDetailFragment fragment;

    // Selects which composable of the fragment is re-invoked
    public final int kind;

    public StyleDetailContentLambda(StyleDetailFragment fragment, String label, int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Unit unitValue = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        int changed = (int) changedArg;
        switch (kind) {
            case 0:
                fragment.notesSection(label, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unitValue;

            default:
                fragment.subtitle(label, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unitValue;
        }
    }
}
