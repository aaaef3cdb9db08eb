/*
 * Re-enters ProjectRepositoryImpl.markProjectsDeleted(null, this) whenever awaited work completes,
 * after recording the outcome in result and setting the sign bit of state. The list and iterator
 * fields are public and unassigned here.
 */
package app.data.repository2;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecipeSyncContinuation extends ContinuationImpl {
    public List deleted;
    public Iterator iterator;
    public List projects;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;

    public RecipeSyncContinuation(ProjectRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // State 1 becomes Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.repository.markProjectsDeleted(null, this);
    }
}
