/*
 * Restart lambda that dispatches on mode. Mode 0 calls MeasurementContent.DateAndTimeSection with
 * value cast to i0_2, and any other mode calls TypeScreens.typesContent with value cast to
 * HasViewModel. Both pass the captured flag and the changed flags with bit 1 set.
 */
package app.measure.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The type of value depends on mode: MutableState for mode 0 and HasViewModel for every other mode.
 */
public final class FlaggedComposable implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final boolean flag;
    public final int mode;
    public final Object value;

    /**
     * Constructor argument order differs from field order: i is the changed flags and i2 is the
     * mode, so swapping them would select the wrong call.
     */
    public FlaggedComposable(Object obj, boolean z, int i, int i2) {
        this.mode = i2;
        this.value = obj;
        this.flag = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                MeasurementContent.DateAndTimeSection((i0_2) this.value, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TypeScreens.typesContent((HasViewModel) this.value, this.flag, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
