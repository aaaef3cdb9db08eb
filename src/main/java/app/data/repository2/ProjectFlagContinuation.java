/*
 * Keeps ProjectRepositoryImpl.completeProject resumable: each resume stores the delivered outcome,
 * marks state and calls completeProject with null, null, false and this. The boolean, index,
 * project, project data and id fields are public and assigned by no code in this class, so values
 * left there persist between resumes.
 */
package app.data.repository2;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.model.Project;
import app.data.model.ProjectData;

public final class ProjectFlagContinuation extends ContinuationImpl {
    public boolean flag;
    public Continuation continuation;
    public int index;
    public Object data;
    public Object saved;
    public ProjectData projectData;
    public UUID projectId;
    public ProjectRepositoryImpl projectRepository;
    public Project project;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;

    public ProjectFlagContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The step bits remain, so 1 becomes Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.repository.completeProject(null, null, false, this);
    }
}
