/*
 * Keeps a MediatorLiveData in step with the owner's measurement list and its selected measurement.
 * Each instance listens to one of the two sources. On emission it pairs the new value with the
 * other source's current value, always passes list first and measurement second to the combiner,
 * and sets the combiner's result on output.
 */
package app.measure.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.jalrezo.masterapp.data.model.local.Measurement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Recombines a list with the selected measurement whenever one source emits;
 * {@link #mode} selects which source this instance listens to.
 */
public final class CombinedValueCollector implements Function1 {
    /**
     * 0 means the argument is the measurement list. Any other value means it is the selected
     * Measurement.
     */
    public final int mode;
    public final MediatorLiveData output;
    public final MeasureAbvCallback combiner;
    public final MeasureViewModel owner;

    public CombinedValueCollector(MediatorLiveData output, MeasureAbvCallback combiner, MeasureViewModel owner, int mode) {
        this.mode = mode;
        this.output = output;
        this.combiner = combiner;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0: {
                List list = (List) it;
                // Null if no measurement has been selected yet; the combiner gets that null as is.
                Object selectedMeasurement = owner.selectedMeasurement.getValue();
                Object combined = combiner.invoke(list, selectedMeasurement);
                output.setValue(combined);
                return Unit.INSTANCE;
            }
            default: {
                Measurement measurement = (Measurement) it;
                // Null until the list source has emitted, so the first selection can arrive
                // without a list.
                Object measurements = owner.measurements.getValue();
                Object combined = combiner.invoke(measurements, measurement);
                output.setValue(combined);
                return Unit.INSTANCE;
            }
        }
    }
}
