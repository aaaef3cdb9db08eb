/*
 * Resumes the static NetworkMappers.toOkHttpRequest with a null first argument and this, after
 * storing the awaited outcome and setting the sign bit of state.
 */
package app.network.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public StoreResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return NetworkMappers.toOkHttpRequest(null, this);
    }
}
