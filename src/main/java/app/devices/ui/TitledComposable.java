/*
 * Draws a title and subtitle pair. Variant 0 redraws InstrumentScreensKt.keyValueRow with bit 0
 * set in the stored flags. Any other variant returns the result of
 * RecordingComposables.CustomValueViewEntry and passes both the stored flags and the incoming int
 * unchanged.
 */
package app.devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.projects.recordings.composables.RecordingComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledComposable implements Function2 {
    public final int $changed;
    public final int variant;
    public final String $subtitle;
    public final String $title;

    /**
     * Parameters come in the order title, changed, variant, subtitle. Both middle ones are ints,
     * so swapping them still compiles but sends the call down the wrong branch.
     */
    public TitledComposable(String title, int changed, int variant, String subtitle) {
        this.variant = variant;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Forces the row to recompose. For example, stored flags 6 become 7 before
                // updateChangedFlags.
                int i = this.$changed | 1;
                String str = this.$title;
                InstrumentScreensKt.keyValueRow(str, this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                // Unlike variant 0, the incoming int is used here and passed on untouched.
                int changedFlags = (Integer) p1;
                String str2 = this.$title;
                String str3 = this.$subtitle;
                return RecordingComposables.CustomValueViewEntry(str2, str3, this.$changed, composer2, changedFlags);
        }
    }
}
