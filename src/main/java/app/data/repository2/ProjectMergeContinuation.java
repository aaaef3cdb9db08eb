/*
 * Carries ProjectRepositoryImpl.fetchProject through its suspensions: each resume records the
 * awaited outcome, sets the sign bit of state and calls fetchProject(null, this). Three ApiProject
 * fields, three Project fields, a project id and counters are public and assigned by no code in
 * this class, so their contents persist between resumes.
 */
package app.data.repository2;

import com.jalrezo.masterapp.data.model.remote.ApiProject;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.model.Project;

public final class ProjectMergeContinuation extends ContinuationImpl {
    public int count;
    public Continuation continuation;
    public int index;
    public Object data;
    public ApiProject existingApiProject;
    public Object lastValue;
    public Project project;
    public ApiProject apiProject;
    public ApiProject remoteProject;
    public Project mergedProject;
    public Project otherProject;
    public UUID projectId;
    public ProjectRepositoryImpl projectRepository;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;

    public ProjectMergeContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits of state stay, so 3 becomes Integer.MIN_VALUE + 3.
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchProject(null, this);
    }
}
