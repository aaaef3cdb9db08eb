/*
 * Replays one of two BatchDetailFragment methods with a captured State and flags. Kinds 1, 2 and 3
 * call StateSection; kind 0, kind 4 and any other value, negative ones included, call
 * StateSummary. The second argument is only cast to Integer, so the stored flags alone decide what
 * is forwarded.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class DetailSectionRenderer
        implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final BatchDetailFragment fragment;
    public final State state;
    public final int changedFlags;

    public DetailSectionRenderer(BatchDetailFragment fragment, State state, int changedFlags, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        State state = this.state;
        BatchDetailFragment fragment = this.fragment;
        int changedFlags = this.changedFlags;
        int kin = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int stable = BatchDetailFragment.$stable;
        // A new kind needs its own case; otherwise it falls to default and renders the summary, so
        // kind 5, for example, calls StateSummary.
        switch (kin) {
            case 0:
                // Each branch sets bit 0 on the stored flags before updateChangedFlags, so stored
                // 10 becomes 11.
                fragment.StateSummary(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 1:
                fragment.StateSection(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 2:
                fragment.StateSection(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 3:
                fragment.StateSection(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 4:
                fragment.StateSummary(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                fragment.StateSummary(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }
}
