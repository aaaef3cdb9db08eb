package app.measure.viewmodel;

import androidx.lifecycle.e0_2;

import com.jalrezo.masterapp.data.model.local.Measurement;
import com.jalrezo.masterapp.data.model.local.RecordingLabel;

import java.util.List;

import app.ui.C_2;
import ua.k_2;

/**
 * Recombines all labels, the selected measurement and the selected label whenever
 * one of them emits; {@link #mode} selects which source this instance listens to.
 */
public final class LabelValueCollector implements k_2 {
    public final int mode;
    public final e0_2 output;
    public final LabelSelectionMapper combiner;
    public final MeasureViewModel owner;

    public LabelValueCollector(e0_2 output, LabelSelectionMapper combiner, MeasureViewModel owner, int mode) {
        this.mode = mode;
        this.output = output;
        this.combiner = combiner;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object it) {
        // Mode 0 listens to the selected label, mode 1 to the selected measurement, and any other
        // mode to the full label list. The two values that did not emit are read from the owner.
        // The combiner always gets labels, then measurement, then label.
        switch (mode) {
            case 0: {
                // Throws ClassCastException if mode 0 is wired to a source that does not emit
                // RecordingLabel.
                RecordingLabel label = (RecordingLabel) it;
                MeasureViewModel owner = this.owner;
                Object labelOptions = owner.allLabelsLive.getValue();
                Object selectedMeasurement = owner.selectedMeasurement.getValue();
                Object combined = combiner.invoke(labelOptions, selectedMeasurement, label);
                output.setValue(combined);
                return C_2.a;
            }
            case 1: {
                Measurement measurement = (Measurement) it;
                MeasureViewModel owner = this.owner;
                Object labelOptions = owner.allLabelsLive.getValue();
                Object selectedLabel = owner.selectedLabel.getValue();
                Object combined = combiner.invoke(labelOptions, measurement, selectedLabel);
                output.setValue(combined);
                return C_2.a;
            }
            default: {
                List list = (List) it;
                MeasureViewModel owner = this.owner;
                Object selectedMeasurement = owner.selectedMeasurement.getValue();
                Object selectedLabel = owner.selectedLabel.getValue();
                Object combined = combiner.invoke(list, selectedMeasurement, selectedLabel);
                output.setValue(combined);
                return C_2.a;
            }
        }
    }
}
