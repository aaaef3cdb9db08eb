/*
 * Re-enters ProjectRepositoryImpl.deleteRelationships each time awaited work finishes, passing a
 * null list and this object. After construction, result and state are the only fields this class
 * writes.
 */
package app.data.repository2;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteRelationshipsContinuation extends ContinuationImpl {
    public Object element;
    public Continuation continuation;
    public Iterable iterable;
    public List list;
    public Iterator iterator;
    public int index;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;
    public ProjectRepositoryImpl projectRepository;

    public DeleteRelationshipsContinuation(ProjectRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The casts fix the static argument types to List and Continuation; the OR sets the sign
        // bit and keeps the step bits, so state 2 becomes Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return this.repository.deleteRelationships((List) null, (Continuation) this);
    }
}
