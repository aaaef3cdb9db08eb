/*
 * Recomposition entry that calls the fragment's detailContent again with the captured project
 * data, instrument type and selected index. The composer comes from the first argument, and the
 * Integer second argument is unboxed and ignored. The stored flags have bit 0 set and pass through
 * updateChangedFlags before the call. Both branches of the switch make the same call, so the
 * selector does not change the result.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.data.model.ProjectWithData;
import app.functions.SuspendFunction;
import app.ui.Unit;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class DetailContentLambda implements SuspendFunction {
    public final int $r8$classId;
    public final BatchDetailFragment this$0;
    public final ProjectWithData uiState;
    /**
     * Kept boxed and handed to detailContent as an Integer.
     */
    public final Integer $instrumentType;
    public final int $selectedIndex;
    public final int $$changed;

    /**
     * Parameter order: i is the selected index, i2 the flags and i3 the selector. This differs
     * from the field order, so callers must follow the signature.
     */
    public DetailContentLambda(
            BatchDetailFragment batchDetailFragment,
            ProjectWithData projectWithData,
            Integer instrumentType,
            int i,
            int i2,
            int i3) {
        this.$r8$classId = i3;
        this.this$0 = batchDetailFragment;
        this.uiState = projectWithData;
        this.$instrumentType = instrumentType;
        this.$selectedIndex = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int changed = this.$$changed;
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = BatchDetailFragment.$stable;
                // Example: stored flags 4 become 5 by the or with 1 before updateChangedFlags
                // processes them.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                this.this$0.detailContent(
                        this.uiState,
                        this.$instrumentType,
                        this.$selectedIndex,
                        composer,
                        updateChangedFlags);
                return unit;
            }
            // Every nonzero selector lands here and repeats the branch 0 call exactly.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = BatchDetailFragment.$stable;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                this.this$0.detailContent(
                        this.uiState,
                        this.$instrumentType,
                        this.$selectedIndex,
                        composer,
                        updateChangedFlags);
                return unit;
            }
        }
    }
}
