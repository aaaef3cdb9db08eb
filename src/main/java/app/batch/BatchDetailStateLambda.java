/*
 * Recomposition entry for two fragment composables. $r8$classId 0 re-runs mainSection and any
 * other value re-runs overlaySection. Either call receives the stored flags with bit 0 set and
 * passed through updateChangedFlags.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.SuspendFunction;
import app.ui.Unit;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class BatchDetailStateLambda implements SuspendFunction {
    public final int $r8$classId;
    public final BatchDetailFragment this$0;
    public final int $$changed;

    /**
     * As in the section lambda, the second parameter is the flags and the third is the selector.
     */
    public BatchDetailStateLambda(
            BatchDetailFragment batchDetailFragment,
            int i,
            int i2) {
        this.$r8$classId = i2;
        this.this$0 = batchDetailFragment;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        BatchDetailFragment fragment = this.this$0;
        int changed = this.$$changed;
        int $r8$classId = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = BatchDetailFragment.$stable;
        switch ($r8$classId) {
            case 0:
                // The Integer argument is read only for its unboxing. The flags passed on come
                // from the stored $$changed, not from it.
                fragment.mainSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            // Any nonzero selector draws the overlay.
            default:
                fragment.overlaySection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
