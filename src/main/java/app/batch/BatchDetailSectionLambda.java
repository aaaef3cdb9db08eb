/*
 * Recomposition entry that calls the fragment's detailSection again with the captured project
 * data. It takes the composer from the first argument and unboxes the Integer second argument
 * without using it. Before the call it sets bit 0 of the stored flags and passes them through
 * updateChangedFlags. Both branches of the switch make the same call.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.data.model.ProjectWithData;
import app.functions.SuspendFunction;
import app.ui.Unit;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class BatchDetailSectionLambda implements SuspendFunction {
    public final int $r8$classId;
    public final BatchDetailFragment this$0;
    public final ProjectWithData $uiState;
    public final int $$changed;

    /**
     * Argument order matters: the third parameter becomes $$changed and the fourth $r8$classId,
     * the reverse of the field order.
     */
    public BatchDetailSectionLambda(
            BatchDetailFragment batchDetailFragment, ProjectWithData projectWithData, int i, int i2) {
        this.$r8$classId = i2;
        this.this$0 = batchDetailFragment;
        this.$uiState = projectWithData;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ProjectWithData $uiState = this.$uiState;
        BatchDetailFragment fragment = this.this$0;
        int changed = this.$$changed;
        int $r8$classId = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = BatchDetailFragment.$stable;
        // Both the 0 branch and the default branch make an identical call, so the result does not
        // depend on $r8$classId.
        switch ($r8$classId) {
            case 0:
                // Example: stored flags 4 become 5 by the or with 1, and that value is what
                // updateChangedFlags receives.
                fragment.detailSection($uiState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                fragment.detailSection($uiState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
