/*
 * Holds only the outcome and state of ProjectRepositoryImpl.getArchivedProjects between
 * suspensions; invokeSuspend stores the outcome, sets the sign bit of state and calls
 * getArchivedProjects(this) again.
 */
package app.data.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLoadContinuation extends ContinuationImpl {
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;

    public ListLoadContinuation(ProjectRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.getArchivedProjects(this);
    }
}
