/*
 * Replays one of two BatchCompletedFragment progress methods with a captured progress value and
 * flags: kind 0 calls ProgressHeader and any other kind calls ProgressSection. The composer comes
 * from the first argument; the second argument is only cast to Integer and its value is not used.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment;

public final class CompletedFragmentSection
        implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final BatchCompletedFragment fragment;
    public final androidx.compose.runtime.i0_2 progress;
    public final int changedFlags;

    public CompletedFragmentSection(BatchCompletedFragment f, androidx.compose.runtime.i0_2 a, int v, int kind) {
        this.kind = kind;
        this.fragment = f;
        this.progress = a;
        this.changedFlags = v;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kin = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (kin) {
            case 0: {
                // Both branches set bit 0 of the stored flags before updateChangedFlags, so stored
                // 4 becomes 5.
                int changedFlagsTemp = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.fragment.ProgressHeader(this.progress, composer, changedFlagsTemp);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changedFlagsTemp = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.fragment.ProgressSection(this.progress, composer, changedFlagsTemp);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
