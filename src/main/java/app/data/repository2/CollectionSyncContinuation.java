/*
 * Carries recoverProjects through its suspensions: each resume stores the awaited outcome in
 * result, flags state, and calls ProjectRepositoryImpl.recoverProjects again with this object. No
 * code in this class writes any field other than result, state and repository, so values that
 * other code stores in the collection, iterator and counter fields last from one resume to the
 * next.
 */
package app.data.repository2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionSyncContinuation extends ContinuationImpl {
    public Collection collection;
    public Collection otherCollection;
    public Object element;
    public Continuation continuation;
    public List remoteList;
    public List projects;
    public Iterable items;
    public List list;
    public Object first;
    public Object second;
    public Iterator iterator;
    public ProjectRepositoryImpl projectRepository;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;
    public Iterable otherItems;
    public int size;
    public int count;
    public int index;

    public CollectionSyncContinuation(ProjectRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so a state of 3 becomes
        // Integer.MIN_VALUE + 3 and the low bits survive.
        this.state |= Integer.MIN_VALUE;
        return this.repository.recoverProjects(null, this);
    }
}
