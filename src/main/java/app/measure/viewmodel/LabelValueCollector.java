/*
 * Keeps a MediatorLiveData in step with three MeasureViewModel sources: all labels, the selected
 * measurement and the selected label. Each instance listens to one source. When it emits, invoke
 * takes the new value and reads the other two through the owner's getters. It always calls the
 * combiner with labels, measurement and label in that order, then sets the result on output.
 */
package app.measure.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject;
import com.jalrezo.masterapp.data.model.local.RecordingLabel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Recombines all labels, the selected measurement and the selected label whenever
 * one of them emits; {@link #mode} selects which source this instance listens to.
 */
public final class LabelValueCollector implements Function1 {
    /**
     * 0 means the argument is the selected RecordingLabel and 1 means the selected measurement as
     * ProjectDataWithProject. Any other value treats it as the label list.
     */
    public final int mode;
    public final MediatorLiveData output;
    public final LabelSelectionMapper combiner;
    public final MeasureViewModel owner;

    public LabelValueCollector(MediatorLiveData output, LabelSelectionMapper combiner, MeasureViewModel owner, int mode) {
        this.mode = mode;
        this.output = output;
        this.combiner = combiner;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0: {
                RecordingLabel label = (RecordingLabel) it;
                MeasureViewModel owner = this.owner;
                // Null if the label list has not emitted yet; the combiner receives it unchanged.
                Object labelOptions = owner.getAllLabelsLive().getValue();
                Object selectedMeasurement = owner.getSelectedMeasurement().getValue();
                Object combined = combiner.invoke(labelOptions, selectedMeasurement, label);
                output.setValue(combined);
                return Unit.INSTANCE;
            }
            case 1: {
                // A value of another type makes the cast throw ClassCastException, so mode 1 must
                // be wired only to the measurement source.
                ProjectDataWithProject measurement = (ProjectDataWithProject) it;
                MeasureViewModel owner = this.owner;
                Object labelOptions = owner.getAllLabelsLive().getValue();
                Object selectedLabel = owner.getSelectedLabel().getValue();
                Object combined = combiner.invoke(labelOptions, measurement, selectedLabel);
                output.setValue(combined);
                return Unit.INSTANCE;
            }
            // For example, when a fresh label list arrives, the current selected measurement and
            // label are kept, and only the first argument changes.
            default: {
                List list = (List) it;
                MeasureViewModel owner = this.owner;
                Object selectedMeasurement = owner.getSelectedMeasurement().getValue();
                Object selectedLabel = owner.getSelectedLabel().getValue();
                // The argument order is the same as in the other two branches, so the combiner
                // never has to know which source fired.
                Object combined = combiner.invoke(list, selectedMeasurement, selectedLabel);
                output.setValue(combined);
                return Unit.INSTANCE;
            }
        }
    }
}
