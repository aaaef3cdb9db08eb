/*
 * Replays a BatchDetailFragment header method with a captured state and flags: kind 0 calls
 * HeaderDetails and every other kind calls HeaderSection. The integer argument is only cast, so
 * the stored flags, not the caller's, decide what is passed on.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class DetailHeaderRenderer
        implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final BatchDetailFragment fragment;
    public final androidx.compose.runtime.b0_2 state;
    public final int changedFlags;

    public DetailHeaderRenderer(BatchDetailFragment fragment, androidx.compose.runtime.b0_2 state, int changedFlags, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kin = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int stable = BatchDetailFragment.$stable;
        switch (kin) {
            case 0: {
                // The stored flags get bit 0 set before updateChangedFlags; stored 2 becomes 3,
                // and the result is the same on every call because the field never changes.
                int changedFlagsTemp = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.fragment.HeaderDetails(this.state, composer, changedFlagsTemp);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changedFlagsTemp = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.fragment.HeaderSection(this.state, composer, changedFlagsTemp);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
