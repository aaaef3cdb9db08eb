/*
 * Resumes ProjectRepositoryImpl.startFermentation: invokeSuspend saves the awaited outcome, marks
 * state, and re-enters startFermentation with null, null, false and this object.
 */
package app.data.repository2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConditionContinuation extends ContinuationImpl {
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;

    public ConditionContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so a state of 1 reads as Integer.MIN_VALUE + 1 afterwards.
        this.state |= Integer.MIN_VALUE;
        return this.repository.startFermentation(null, null, false, this);
    }
}
