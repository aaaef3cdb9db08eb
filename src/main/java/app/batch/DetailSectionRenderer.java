package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;
import androidx.compose.runtime.w1_2;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

/**
 * Restart callback that draws one of two state views of the detail fragment, chosen by kind.
 */
public final class DetailSectionRenderer
        implements ua.n_2 {
    public final int kind;
    public final BatchDetailFragment fragment;
    public final w1_2 state;
    public final int changedFlags;

    public DetailSectionRenderer(BatchDetailFragment fragment, w1_2 state, int changedFlags, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        app.ui.C_2 unit = app.ui.C_2.a;
        w1_2 state = this.state;
        BatchDetailFragment fragment = this.fragment;
        int changedFlags = this.changedFlags;
        int kin = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int stable = BatchDetailFragment.$stable;
        // Kinds 1 to 3 draw StateSection. Kinds 0 and 4 and any other value draw StateSummary.
        switch (kin) {
            case 0:
                // Bit 0 is always set on the captured flags before updateChangedFlags.
                fragment.StateSummary(state, composer, w0_2.updateChangedFlags(changedFlags | 1));
                return unit;
            case 1:
                fragment.StateSection(state, composer, w0_2.updateChangedFlags(changedFlags | 1));
                return unit;
            case 2:
                fragment.StateSection(state, composer, w0_2.updateChangedFlags(changedFlags | 1));
                return unit;
            case 3:
                fragment.StateSection(state, composer, w0_2.updateChangedFlags(changedFlags | 1));
                return unit;
            case 4:
                fragment.StateSummary(state, composer, w0_2.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                fragment.StateSummary(state, composer, w0_2.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }
}
