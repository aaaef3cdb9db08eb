/*
 * Re-enters ProjectRepositoryImpl.fetchAllProjects with this object whenever awaited work
 * completes, after storing the outcome in result and setting the sign bit of state. The lookup and
 * value fields are public and not written here.
 */
package app.data.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectLookupContinuation extends ContinuationImpl {
    public Continuation continuation;
    public Object firstValue;
    public Object lookupKey;
    public Object secondValue;
    public Object thirdValue;
    public Object fourthValue;
    public ProjectRepositoryImpl projectRepository;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;

    public ProjectLookupContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A state of 2 turns into Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchAllProjects(this);
    }
}
