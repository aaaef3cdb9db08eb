/*
 * Resumes ProjectRepositoryImpl.insertInstrumentAssociations: invokeSuspend keeps the delivered
 * value in result, flags state and calls insertInstrumentAssociations(null, this), passing its
 * return value straight back.
 */
package app.data.repository2;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterable iterable;
    public Iterator iterator;
    public List list;
    public ProjectRepositoryImpl projectRepository;
    public Iterable otherIterable;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;
    public Continuation continuation;
    public Iterable thirdIterable;

    public IteratorContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so a state of 1 becomes Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.repository.insertInstrumentAssociations(null, this);
    }
}
