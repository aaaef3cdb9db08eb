/*
 * Resumes ProjectDataRepositoryImpl.syncProjectDevices after each suspension: invokeSuspend keeps
 * the outcome in result, sets the sign bit of state and calls syncProjectDevices with null, null,
 * 0, null, null and this. The measurements list, three UUID fields, counters and saved values are
 * public and assigned by no code in this class.
 */
package app.data.repository2;

import java.util.UUID;

import app.data.model2.InstrumentMeasurementsList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveProjectsContinuation extends ContinuationImpl {
    public int count;
    public Continuation continuation;
    public int index;
    public Object lastValue;
    public InstrumentMeasurementsList measurementsList;
    public Iterable items;
    public Object entry;
    public UUID firstId;
    public UUID secondId;
    public UUID thirdId;
    public Object saved;
    public ProjectDataRepositoryImpl projectDataRepository;
    public Object result;
    public final ProjectDataRepositoryImpl repository;
    public int state;

    public SaveProjectsContinuation(ProjectDataRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // State 4 becomes Integer.MIN_VALUE + 4.
        this.state |= Integer.MIN_VALUE;
        return this.repository.syncProjectDevices(null, null, 0, null, null, this);
    }
}
