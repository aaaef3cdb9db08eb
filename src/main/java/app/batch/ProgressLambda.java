/*
 * Two small actions share one class, chosen by $r8$classId. With 0, invoke returns progress
 * divided by the total as a float. With 1, it writes progress into a MutableState when that state
 * is non-null and returns Unit.
 */
package app.batch;

import androidx.compose.runtime.MutableState;

import app.functions.Function0;
import app.ui.Unit;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class ProgressLambda implements Function0 {
    public final int $r8$classId;
    public final int $progress;
    /**
     * Holds the boxed total for branch 0 and the MutableState for branch 1. The constructor used
     * decides which.
     */
    public final Object $progressState;

    /**
     * Selects branch 0. The total is stored boxed and unboxed on every invoke.
     */
    public ProgressLambda(int progress, Integer totalCount) {
        this.$r8$classId = 0;
        this.$progress = progress;
        this.$progressState = totalCount;
    }

    @Override
    public final Object invoke() {
        int progress = this.$progress;
        Object progressState = this.$progressState;
        switch (this.$r8$classId) {
            case 0: {
                int i = BatchDetailFragment.$stable;
                // Float division: progress 3 of a total of 4 gives 0.75. A total of 0 gives
                // Infinity, or NaN when progress is also 0, without throwing.
                return (float) progress / ((Integer) progressState).intValue();
            }
            default: {
                MutableState state = (MutableState) progressState;
                // A null state makes this branch do nothing while still returning Unit.
                if (state != null) {
                    state.setValue(progress);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Selects branch 1. Note the argument order is state first, then progress, the reverse of the
     * other constructor.
     */
    public ProgressLambda(MutableState progressState, int progress) {
        this.$r8$classId = 1;
        this.$progressState = progressState;
        this.$progress = progress;
    }
}
