/*
 * Restart lambda that calls one of four dialog composables with the holder, two states and the
 * changed flags with bit 1 set. Mode 0 shows additionalValueDialog and mode 1 shows deleteAlert,
 * both from AdditionalValuesScreenKt. Mode 2 shows TypeScreens.showDeleteTypeAlert, and any other
 * mode shows TypeScreens.showAddTypeSheet.
 */
package app.measure.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModeComposable implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final b0_2 firstState;
    public final int mode;
    public final b0_2 secondState;
    public final HasViewModel viewModelHolder;

    /**
     * i is the changed flags and i2 the mode. firstState and secondState are passed on in that
     * order to every target.
     */
    public ModeComposable(int i, int i2, HasViewModel hasViewModel, b0_2 mutableState, b0_2 mutableState2) {
        this.mode = i2;
        this.viewModelHolder = hasViewModel;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AdditionalValuesScreenKt.additionalValueDialog(this.viewModelHolder, this.firstState, this.secondState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AdditionalValuesScreenKt.deleteAlert(this.viewModelHolder, this.firstState, this.secondState, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                TypeScreens.showDeleteTypeAlert(this.viewModelHolder, this.firstState, this.secondState, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            // Every mode from 3 upward lands here, so any mode number outside 0 to 2 opens the
            // add-type sheet.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                TypeScreens.showAddTypeSheet(this.viewModelHolder, this.firstState, this.secondState, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
