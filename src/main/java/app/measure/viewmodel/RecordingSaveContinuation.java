/*
 * Holds the suspended state of MeasureViewModel.access$saveMeasurement between resumptions. Fields
 * keep UUIDs, ints, the view model and loaded records across suspension points, and
 * continuationState records where to resume. invokeSuspend stores the awaited result, marks the
 * state as resumed and calls saveMeasurement again with this object.
 */
package app.measure.viewmodel;

import app.data.model.Project;
import app.data.model.ProjectData;
import com.jalrezo.masterapp.data.model.local.RecordingLabel;

import java.util.UUID;

/**
 * Continuation state for {@link MeasureViewModel#access$saveMeasurement}.
 */
public final class RecordingSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UUID L$0;
    public UUID L$1;
    public UUID L$2;
    public MeasureViewModel L$3;

    public int I$0;
    public int I$1;

    public Object result;
    /**
     * Resume label for saveMeasurement; its sign bit is set on each resumption.
     */
    public int continuationState;

    public kotlin.coroutines.Continuation flow;
    public ProjectData recording;
    public Project measuring;
    public RecordingLabel labelData;
    public RecordingLabel.DefaultType parent;

    /**
     * The view model passed back as the first argument each time the coroutine resumes.
     */
    public final MeasureViewModel this$0;

    public RecordingSaveContinuation(
        MeasureViewModel measuringViewModel,
        kotlin.coroutines.jvm.internal.ContinuationImpl continuationCallback
    ) {
        super(continuationCallback);
        this.this$0 = measuringViewModel;
    }

    @Override
    public final Object invokeSuspend(Object fromSuspension) {
        // Holds the value or failure from the awaited call, for saveMeasurement to read when it
        // resumes.
        result = fromSuspension;
        // Following the Kotlin coroutine convention, the set sign bit tells saveMeasurement it is
        // resuming with this object rather than being called afresh.
        continuationState |= Integer.MIN_VALUE;
        // Null is passed for the three leading arguments and this as the continuation, so the
        // saved fields carry the call's state.
        return MeasureViewModel.access$saveMeasurement(this$0, null, null, null, this);
    }
}
