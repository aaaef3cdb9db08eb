/*
 * Resumes ProjectRepositoryImpl.deleteInstrumentAssociation after each suspension by storing the
 * outcome, setting the sign bit of state and calling it with null, 0L and this. The project id,
 * timestamp, iterator and index fields are public and not written in this class.
 */
package app.data.repository2;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeRangeContinuation extends ContinuationImpl {
    public Continuation continuation;
    public Iterator iterator;
    public List list;
    public UUID projectId;
    public ProjectRepositoryImpl projectRepository;
    public long timestamp;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;
    public Object value;
    public Iterable iterable;
    public int index;

    public TimeRangeContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // State 2 becomes Integer.MIN_VALUE + 2, and the low bits survive.
        this.state |= Integer.MIN_VALUE;
        return this.repository.deleteInstrumentAssociation(null, 0L, this);
    }
}
