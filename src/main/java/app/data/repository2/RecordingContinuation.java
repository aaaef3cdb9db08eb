/*
 * Carries ProjectRepositoryImpl.upsertRecordings across suspensions: invokeSuspend stores each
 * awaited outcome, sets the sign bit of state and calls upsertRecordings(null, this). The
 * iterator, counters, list and ApiAbvRecording fields are public and assigned by no code in this
 * class.
 */
package app.data.repository2;

import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordingContinuation extends ContinuationImpl {
    public int count;
    public Continuation continuation;
    public Iterable iterable;
    public Object element;
    public Iterator iterator;
    public int index;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;
    public List list;
    public ProjectRepositoryImpl projectRepository;
    public ApiAbvRecording recording;

    public RecordingContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR leaves the step bits alone, so state 2 becomes Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return this.repository.upsertRecordings(null, this);
    }
}
