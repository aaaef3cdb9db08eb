/*
 * Continues ProjectRepositoryImpl.syncMeasurement each time awaited work completes, storing the
 * outcome and calling syncMeasurement(null, this). The measurement, repository and continuation
 * fields are public and not written here.
 */
package app.data.repository2;

import com.jalrezo.masterapp.data.model.remote.Measurement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeasurementSaveContinuation extends ContinuationImpl {
    public Continuation continuation;
    public Measurement measurement;
    public ProjectRepositoryImpl projectRepository;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;

    public MeasurementSaveContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit goes on and the step bits are kept.
        this.state |= Integer.MIN_VALUE;
        return this.repository.syncMeasurement(null, this);
    }
}
