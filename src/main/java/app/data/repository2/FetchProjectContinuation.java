/*
 * Continues ProjectDataRepositoryImpl.fetchMeasurements after each suspension: invokeSuspend saves
 * the awaited value, sets the sign bit of state and calls fetchMeasurements(null, this), passing
 * its return value up unchanged.
 */
package app.data.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.model.Project;

public final class FetchProjectContinuation extends ContinuationImpl {
    public Object data;
    public Object extra;
    public Project project;
    public ProjectDataRepositoryImpl projectDataRepository;
    public Continuation continuation;
    public Object result;
    public final ProjectDataRepositoryImpl repository;
    public int state;

    public FetchProjectContinuation(ProjectDataRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The bits below the sign bit stay as they were, so state 2 reads as Integer.MIN_VALUE +
        // 2.
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchMeasurements(null, this);
    }
}
