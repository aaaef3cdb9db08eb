/*
 * Re-enters ProjectRepositoryImpl.deleteProjectRows(null, this) whenever awaited work completes,
 * after saving the outcome in result and setting the sign bit of state. The project and repository
 * fields are public and not assigned here.
 */
package app.data.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.model.Project;

public final class UploadContinuation extends ContinuationImpl {
    public Continuation continuation;
    public Project project;
    public ProjectRepositoryImpl projectRepository;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;

    public UploadContinuation(ProjectRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.deleteProjectRows(null, this);
    }
}
