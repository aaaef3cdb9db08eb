/*
 * Continues ProjectRepositoryImpl.findProjectsByInstrument once awaited work completes, storing
 * the outcome, setting the sign bit of state and calling findProjectsByInstrument(null, this). The
 * id field is public and not written here.
 */
package app.data.repository2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringDeleteContinuation extends ContinuationImpl {
    public String id;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;

    public StringDeleteContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.findProjectsByInstrument(null, this);
    }
}
