/*
 * Zero-argument action bound to an InstrumentMeasurementsFragment; invoke calls X7.b_2.v on the
 * fragment, then r() on the object it returns, and gives back Unit.
 */
package instrument;

import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokeRefresh implements Function0 {
    public final InstrumentMeasurementsFragment openCurrentFile;
    public final int switching_field;

    public InvokeRefresh(InstrumentMeasurementsFragment instrumentMeasurementsFragment, int registry) {
        this.switching_field = registry;
        this.openCurrentFile = instrumentMeasurementsFragment;
    }

    public final Object invoke() {
        // Both branches make the same call, so any switch value, including the 1 passed by
        // BackButtonContent, leads to the same outcome.
        switch (this.switching_field) {
            case 0:
                InstrumentMeasurementsFragment severity = this.openCurrentFile;
                X7.b_2.v(severity).r();
                return Unit.INSTANCE;
            default:
                InstrumentMeasurementsFragment type = this.openCurrentFile;
                X7.b_2.v(type).r();
                return Unit.INSTANCE;
        }
    }
}
