/*
 * Restart lambda that calls MeasurementContentKt.MeasurementContent again with the captured holder
 * and ProjectData. Both mode branches make the identical call, so the mode value does not change
 * what is rendered.
 */
package app.measure.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.data.model.ProjectData;

public final class LabelComposable implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final ProjectData label;
    public final int mode;
    public final HasViewModel viewModelHolder;

    /**
     * i is the changed flags and i2 is the mode, which is the reverse of how they are stored.
     */
    public LabelComposable(HasViewModel hasViewModel, ProjectData projectData, int i, int i2) {
        this.mode = i2;
        this.viewModelHolder = hasViewModel;
        this.label = projectData;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 1 before updateChangedFlags marks the call as a forced
                // recomposition.
                MeasurementContentKt.MeasurementContent(this.viewModelHolder, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                MeasurementContentKt.MeasurementContent(this.viewModelHolder, this.label, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
