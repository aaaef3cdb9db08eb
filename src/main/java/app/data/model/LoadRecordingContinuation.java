/*
 * Holds the saved state of buildRecordingsCsv between suspensions: the public fields keep lists,
 * an iterable, the current elements and project, contexts, factories, a settings repository, a
 * running sum and counters. invokeSuspend stores the resumed value in result, sets the top bit of
 * label and calls buildRecordingsCsv again with this object as its continuation.
 */
package app.data.model;

import analytics.SettingsRepository;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadRecordingContinuation extends ContinuationImpl {
    public List items;
    public List values;
    public List entries;
    public Iterable iterable;
    public Object element;
    public Object nextElement;
    public Project project;
    public Project currentProject;
    public Context context;
    public Context localContext;
    public measurement3.MeasureUnitFactory measureUnitFactory;
    public fermentation.FermentationMethodsFactory fermentationMethodsFactory;
    public SettingsRepository settingsRepository;
    public RecordingValueType valueType;
    public Continuation continuation;
    public ProjectWithData projectWithData;
    public List elements;
    public int index;
    public int count;
    public int label;
    public boolean now;
    public Object result;
    public double sum;

    public LoadRecordingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so a label of
        // 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return RecordingCsvExportKt.buildRecordingsCsv(null, null, null, null, null, null, null, this);
    }
}
