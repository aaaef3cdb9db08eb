package app.batch;

import java.util.Iterator;
import java.util.UUID;

/**
 * Holds the local state of ProjectBatchViewModel.syncNonApDevices across suspension points. The fields
 * keep the values that the loop must still have when it resumes.
 */
public final class LoadBatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int counter;
    public Object result;
    public ProjectBatchViewModel receiver;
    public kotlin.coroutines.Continuation continuation;
    public UUID id;
    public Iterable items;
    public Iterator iterator;
    public Object current;
    public int label;
    public final ProjectBatchViewModel viewModel;

    public LoadBatchContinuation(ProjectBatchViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncNonApDevices with this same object. The bit set above tells a resume apart from a
        // fresh call.
        return this.viewModel.syncNonApDevices(this);
    }
}
