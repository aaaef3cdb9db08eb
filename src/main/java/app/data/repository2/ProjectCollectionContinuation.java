/*
 * Resumes AbvRecordingRepository.fetchRecordings: invokeSuspend saves each awaited value in
 * result, sets the top bit of state and calls fetchRecordings(null, this). Besides the final
 * repository, it has a second and a fallback AbvRecordingRepository field, and no code here
 * assigns either.
 */
package app.data.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.model.Project;

public final class ProjectCollectionContinuation extends ContinuationImpl {
    public Project project;
    public AbvRecordingRepository abvRecordingRepository;
    public Object data;
    public AbvRecordingRepository fallbackRepository;
    public Object result;
    public final AbvRecordingRepository repository;
    public int state;
    public Object extra;
    public Object value;
    public Continuation continuation;

    public ProjectCollectionContinuation(AbvRecordingRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // State 2 becomes Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchRecordings(null, this);
    }
}
