/*
 * Continues ProjectRepositoryImpl.mapToProject once awaited work finishes: invokeSuspend stores
 * the outcome, flags state and calls mapToProject with two null arguments and this. The
 * ApiProject, Project and value fields are public and untouched here.
 */
package app.data.repository2;

import com.jalrezo.masterapp.data.model.remote.ApiProject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.model.Project;

public final class ProjectUpdateContinuation extends ContinuationImpl {
    public ApiProject apiProject;
    public Project project;
    public ProjectRepositoryImpl projectRepository;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;
    public Continuation continuation;
    public Object data;
    public Object saved;
    public Object value;

    public ProjectUpdateContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The step bits survive the OR, so 2 becomes Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return this.repository.mapToProject(null, null, this);
    }
}
