/*
 * Replays BatchDetailFragment.StateListSection with a captured mutable state, a read-only State
 * and captured flags. All three switch branches, 0, 1 and default, make the identical call, so the
 * kind value does not change what runs. The fields are copied into locals first, and the integer
 * argument is only cast to Integer.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class DetailListRenderer
        implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final BatchDetailFragment fragment;
    public final androidx.compose.runtime.b0_2 first;
    public final State state;
    public final int changedFlags;

    public DetailListRenderer(BatchDetailFragment fragment, androidx.compose.runtime.b0_2 first, State state, int v, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.first = first;
        this.state = state;
        this.changedFlags = v;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        State state = this.state;
        androidx.compose.runtime.b0_2 first = this.first;
        BatchDetailFragment fragment = this.fragment;
        int changedFlags = this.changedFlags;
        int kin = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int stable = BatchDetailFragment.$stable;
        switch (kin) {
            case 0:
                // Bit 0 is forced on in the stored flags before updateChangedFlags, so stored 8
                // becomes 9, and the caller's changed value never reaches StateListSection.
                fragment.StateListSection(first, state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 1:
                fragment.StateListSection(first, state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                fragment.StateListSection(first, state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }
}
