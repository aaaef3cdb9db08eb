/*
 * Each resume builds a new CallFactoryNetworkClient from the callFactory field and calls execute
 * with two nulls and this. This class never assigns callFactory, so the client is built from
 * whatever other code last stored there.
 */
package app.network.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okhttp3.Call;

public final class FetchWithCallContinuation extends ContinuationImpl {
    public Object value;
    public Call.Factory callFactory;
    public Object result;
    public int state;

    public FetchWithCallContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return new CallFactoryNetworkClient(this.callFactory).execute(null, null, this);
    }
}
