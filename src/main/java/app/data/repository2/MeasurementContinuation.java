/*
 * Resumes ProjectDataRepositoryImpl.toApiMeasurement after a suspension: invokeSuspend records the
 * outcome, sets the sign bit of state and calls toApiMeasurement(null, this), returning its
 * result.
 */
package app.data.repository2;

import com.jalrezo.masterapp.data.model.remote.Measurement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeasurementContinuation extends ContinuationImpl {
    public Measurement measurement;
    public Object result;
    public final ProjectDataRepositoryImpl repository;
    public int state;

    public MeasurementContinuation(ProjectDataRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the step bits of state, so step 1 becomes Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.repository.toApiMeasurement(null, this);
    }
}
