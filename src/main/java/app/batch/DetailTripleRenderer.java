/*
 * Replays BatchDetailFragment.InstrumentDetails with two captured mutable states, a captured
 * InstrumentEntity and captured flags. Kind 0 and every other kind run identical code, each
 * casting the first argument to a Composer and the second to Integer without using its value. The
 * stored flags, not the caller's integer, are what InstrumentDetails receives.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import app.data.model.InstrumentEntity;

public final class DetailTripleRenderer
        implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final BatchDetailFragment fragment;
    public final androidx.compose.runtime.b0_2 first;
    public final androidx.compose.runtime.b0_2 second;
    public final InstrumentEntity detail;
    public final int changedFlags;

    /**
     * The entity is stored as given and forwarded unchanged as the third argument, after the two
     * states.
     */
    public DetailTripleRenderer(BatchDetailFragment fragment, androidx.compose.runtime.b0_2 first,
            androidx.compose.runtime.b0_2 second, InstrumentEntity instrumentEntity, int changedFlags, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.first = first;
        this.second = second;
        this.detail = instrumentEntity;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int stable = BatchDetailFragment.$stable;
                // Bit 0 is set on the stored flags before updateChangedFlags, so stored 12 becomes
                // 13 and 13 stays 13; the value is the same on every call.
                int changedFlagsTemp = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                androidx.compose.runtime.b0_2 first = this.first;
                androidx.compose.runtime.b0_2 second = this.second;
                InstrumentEntity detail = this.detail;
                this.fragment.InstrumentDetails(first, second, detail, composer, changedFlagsTemp);
                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int stable = BatchDetailFragment.$stable;
                int changedFlagsTemp = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                androidx.compose.runtime.b0_2 first = this.first;
                androidx.compose.runtime.b0_2 second = this.second;
                InstrumentEntity detail = this.detail;
                this.fragment.InstrumentDetails(first, second, detail, composer, changedFlagsTemp);
                return unit;
            }
        }
    }
}
