/*
 * Carries ProjectRepositoryImpl.closeOpenAssociations through its suspensions: on each resume the
 * awaited outcome lands in result, the sign bit of state is set, and closeOpenAssociations runs
 * again with a null first argument, 0L and this. The association, project id, timestamp, iterator
 * and counter fields are public and not written in this class.
 */
package app.data.repository2;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.model.InstrumentAssociation;

public final class ListSyncContinuation extends ContinuationImpl {
    public InstrumentAssociation association;
    public Object element;
    public Iterable iterable;
    public Iterator iterator;
    public Continuation continuation;
    public Iterable items;
    public Object value;
    public ProjectRepositoryImpl projectRepository;
    public UUID projectId;
    public long timestamp;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;
    public int count;
    public int size;
    public List list;
    public Iterator otherIterator;
    public int index;

    public ListSyncContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // State 3 becomes Integer.MIN_VALUE + 3 here, and the low bits survive.
        this.state |= Integer.MIN_VALUE;
        return this.repository.closeOpenAssociations(null, 0L, this);
    }
}
