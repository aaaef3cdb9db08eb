/*
 * Re-enters RecordingCustomValueRepositoryImpl.deleteRelationships with a null list and this
 * object each time awaited work completes. The iteration fields are public and not written here.
 */
package app.data.repository2;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RelationshipDeleteContinuation extends ContinuationImpl {
    public Object element;
    public Continuation continuation;
    public Iterable iterable;
    public List list;
    public Iterator iterator;
    public int index;
    public Object result;
    public final RecordingCustomValueRepositoryImpl repository;
    public int state;
    public RecordingCustomValueRepositoryImpl recordingCustomValueRepository;

    public RelationshipDeleteContinuation(RecordingCustomValueRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The casts fix the argument types to List and Continuation; a state of 1 becomes
        // Integer.MIN_VALUE + 1 and the low bits stay.
        this.state |= Integer.MIN_VALUE;
        return this.repository.deleteRelationships((List) null, (Continuation) this);
    }
}
