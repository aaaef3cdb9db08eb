/*
 * Click handler that rewrites the hour and minute of the Date held in timeState and keeps its
 * other fields. Mode 0 takes them from timeSettings when timeEnabledState is true, or else from
 * the current clock. Any other mode first sets timeEnabledState to true and then always applies
 * timeSettings.
 */
package app.measure.ui;

import A0.H5_2;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.i0_2;
import java.util.Calendar;
import java.util.Date;

public final class TimeSetAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final b0_2 $timeEnabledState;
    public final H5_2 $timeSettings;
    public final i0_2 $timeState;

    /**
     * The int argument is the mode; it is stored before the states only by assignment order, which
     * has no effect.
     */
    public TimeSetAction(i0_2 timeState, H5_2 timeSettings, b0_2 mutableState, int i) {
        this.mode = i;
        this.$timeState = timeState;
        this.$timeSettings = timeSettings;
        this.$timeEnabledState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                i0_2 timeState = this.$timeState;
                calendar2.setTime((Date) timeState.getValue());
                if (((Boolean) this.$timeEnabledState.getValue()).booleanValue()) {
                    // Field 11 is Calendar.HOUR_OF_DAY and 12 is Calendar.MINUTE. The value from
                    // d() goes into the hour and e.e() into the minute, while seconds stay as
                    // stored.
                    calendar2.set(11, this.$timeSettings.d());
                    calendar2.set(12, this.$timeSettings.e.e());
                } else {
                    // With the flag false, a stored time of 08:15:30 and a clock reading of 14:07
                    // give 14:07:30.
                    calendar2.set(11, calendar.get(11));
                    calendar2.set(12, calendar.get(12));
                }
                timeState.setValue(calendar2.getTime());
                return kotlin.Unit.INSTANCE;
            default:
                Boolean enabled = Boolean.TRUE;
                // The flag is set before the time is written, so later mode 0 calls take the
                // timeSettings branch.
                this.$timeEnabledState.setValue(enabled);
                Calendar calendar3 = Calendar.getInstance();
                i0_2 timeState2 = this.$timeState;
                calendar3.setTime((Date) timeState2.getValue());
                calendar3.set(11, this.$timeSettings.d());
                calendar3.set(12, this.$timeSettings.e.e());
                timeState2.setValue(calendar3.getTime());
                return kotlin.Unit.INSTANCE;
        }
    }
}
