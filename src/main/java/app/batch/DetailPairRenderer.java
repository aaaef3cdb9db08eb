/*
 * Replays BatchDetailFragment.PairSection with two captured mutable states and captured flags
 * whenever it is called with a composer. Kind 0 and every other kind make the same call, and the
 * second argument is only cast to Integer; its value is ignored.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class DetailPairRenderer
        implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final BatchDetailFragment fragment;
    public final androidx.compose.runtime.b0_2 first;
    public final androidx.compose.runtime.b0_2 second;
    public final int changedFlags;

    public DetailPairRenderer(BatchDetailFragment fragment, androidx.compose.runtime.b0_2 first,
            androidx.compose.runtime.b0_2 second, int changedFlags, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.first = first;
        this.second = second;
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
                // The stored flags are combined with bit 0 before updateChangedFlags, so stored 0
                // is passed as 1 and odd values are unchanged; the states go through in the order
                // first, second.
                int changedFlagsTemp = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.fragment.PairSection(this.first, this.second, composer, changedFlagsTemp);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changedFlagsTemp = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.fragment.PairSection(this.first, this.second, composer, changedFlagsTemp);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
