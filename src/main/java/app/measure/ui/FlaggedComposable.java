package app.measure.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.w0_2;

/**
 * The type of value depends on mode: i0_2 for mode 0 and HasViewModel for every other mode.
 */
public final class FlaggedComposable implements ua.n_2 {
    public final int changedFlags;
    public final boolean flag;
    public final int mode;
    public final Object value;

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
                // A value of the wrong type for the mode throws ClassCastException at the cast.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                MeasurementContent.DateAndTimeSection((i0_2) this.value, this.flag, composer, w0_2.updateChangedFlags(this.changedFlags | 1));
                return app.ui.C_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TypeScreens.typesContent((HasViewModel) this.value, this.flag, composer2, w0_2.updateChangedFlags(this.changedFlags | 1));
                return app.ui.C_2.a;
        }
    }
}
