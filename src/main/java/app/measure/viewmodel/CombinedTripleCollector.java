/*
 * Feeds a MediatorLiveData with a value combined from three MeasureViewModel sources: project
 * data, label options and measure options. Each instance is meant to listen to one source. When
 * that source emits, invoke takes the new value and reads the other two from the owner's current
 * LiveData values. It then passes all three to the combiner, always in the order project data,
 * labels, measure options, and sets the result on output.
 */
package app.measure.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import app.data.model.ProjectWithData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Recombines project data, label options and measure options whenever one of them
 * emits; {@link #mode} selects which source this instance listens to.
 */
public final class CombinedTripleCollector implements Function1 {
    /**
     * 0 means the argument is project data and 1 means it is label options. Any other value treats
     * it as measure options, so an unknown mode ends in the default branch, not an error.
     */
    public final int mode;
    public final MediatorLiveData output;
    public final LabelSelectionMapper combiner;
    public final MeasureViewModel owner;

    public CombinedTripleCollector(MediatorLiveData output, LabelSelectionMapper combiner, MeasureViewModel owner, int mode) {
        this.mode = mode;
        this.output = output;
        this.combiner = combiner;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0: {
                ProjectWithData projectWithData = (ProjectWithData) it;
                MeasureViewModel owner = this.owner;
                // LiveData.getValue is null until that source has emitted once. The combiner
                // receives such nulls unchanged, so it must accept them.
                Object labelOptions = owner.labelOptions.getValue();
                Object measureUnits = owner.measureOptions.getValue();
                Object combined = combiner.invoke(projectWithData, labelOptions, measureUnits);
                // LiveData.setValue must run on the main thread, so invoke has to be called there.
                output.setValue(combined);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) it;
                MeasureViewModel owner = this.owner;
                Object projectData = owner.projectData.getValue();
                Object measureUnits = owner.measureOptions.getValue();
                Object combined = combiner.invoke(projectData, list, measureUnits);
                output.setValue(combined);
                return Unit.INSTANCE;
            }
            // For example, mode 2 receives a new measure-options list. It pairs that list with the
            // current project data and label options, keeping the argument positions the other two
            // modes use.
            default: {
                List list = (List) it;
                MeasureViewModel owner = this.owner;
                Object projectData = owner.projectData.getValue();
                Object labelOptions = owner.labelOptions.getValue();
                Object combined = combiner.invoke(projectData, labelOptions, list);
                output.setValue(combined);
                return Unit.INSTANCE;
            }
        }
    }
}
