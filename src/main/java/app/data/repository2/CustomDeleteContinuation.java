/*
 * Keeps deleteAllCustom of RecordingCustomValueRepositoryImpl resumable: this class never touches
 * the iteration fields, while invokeSuspend stores each awaited outcome and calls
 * deleteAllCustom(this) again.
 */
package app.data.repository2;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CustomDeleteContinuation extends ContinuationImpl {
    public Object element;
    public Continuation continuation;
    public Iterable iterable;
    public Iterator iterator;
    public int index;
    public Object result;
    public final RecordingCustomValueRepositoryImpl repository;
    public int state;
    public RecordingCustomValueRepositoryImpl recordingCustomValueRepository;

    public CustomDeleteContinuation(RecordingCustomValueRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower bits intact, so the step number still reads back
        // after masking with Integer.MAX_VALUE.
        this.state |= Integer.MIN_VALUE;
        return this.repository.deleteAllCustom(this);
    }
}
