/*
 * Replays BatchCompletedFragment.CompletedContent with a captured project and captured flags when
 * called with a composer. Every kind value, including ones outside 0 to 2, reaches the same call,
 * and the integer passed as the second argument is only cast and does not affect the call.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment;

import app.data.model.ProjectWithData;

public final class CompletedFragmentContent
        implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final BatchCompletedFragment fragment;
    public final ProjectWithData state;
    public final int changedFlags;

    public CompletedFragmentContent(BatchCompletedFragment f, ProjectWithData v, int changedFlags, int kind) {
        this.kind = kind;
        this.fragment = f;
        this.state = v;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kin = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kin) {
            case 0: {
                // Bit 0 is set on the stored flags before updateChangedFlags, so stored 6 becomes
                // 7 while 7 stays 7; repeated calls pass the same value.
                int changedFlagsTemp = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.fragment.CompletedContent(this.state, composer, changedFlagsTemp);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int changedFlagsTemp = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.fragment.CompletedContent(this.state, composer, changedFlagsTemp);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int changedFlagsTemp = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.fragment.CompletedContent(this.state, composer, changedFlagsTemp);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changedFlagsTemp = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                this.fragment.CompletedContent(this.state, composer, changedFlagsTemp);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
