package app.measure.viewmodel;

import androidx.lifecycle.e0_2;

import com.jalrezo.masterapp.data.model.local.Measurement;

import java.util.List;

import app.ui.C_2;
import ua.k_2;

/**
 * Recombines a list with the selected measurement whenever one source emits;
 * {@link #mode} selects which source this instance listens to.
 */
public final class CombinedValueCollector implements k_2 {
    public final int mode;
    public final e0_2 output;
    public final MeasureAbvCallback combiner;
    public final MeasureViewModel owner;

    public CombinedValueCollector(e0_2 output, MeasureAbvCallback combiner, MeasureViewModel owner, int mode) {
        this.mode = mode;
        this.output = output;
        this.combiner = combiner;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object it) {
        // Mode 0 listens to the measurement list, and every other mode listens to the selected
        // measurement. The source that did not emit is read at its latest value. Either way, the
        // combiner gets the list first and the measurement second.
        switch (mode) {
            case 0: {
                List list = (List) it;
                Object selectedMeasurement = owner.selectedMeasurement.getValue();
                Object combined = combiner.invoke(list, selectedMeasurement);
                output.setValue(combined);
                return C_2.a;
            }
            default: {
                // Throws ClassCastException if an instance with a non-zero mode is wired to a
                // source that does not emit Measurement.
                Measurement measurement = (Measurement) it;
                Object measurements = owner.measurements.getValue();
                Object combined = combiner.invoke(measurements, measurement);
                output.setValue(combined);
                return C_2.a;
            }
        }
    }
}
