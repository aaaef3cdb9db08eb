/*
 * Carries the saved values and resume state of a suspended ResponseLoader.loadBody call. When
 * resumed, it records the incoming value, sets the sign bit of state and calls loadBody again with
 * a null argument and itself as continuation.
 */
package app.math;

import coroutines.ContinuationCallback;

public final class BodyContinuation extends ContinuationCallback {
    public final ResponseLoader owner;
    public Object result;
    public int state;

    public okio.j_2 source;
    public ResponseLoader repository;

    public BodyContinuation(ResponseLoader responseLoader, ContinuationCallback continuationCallback) {
        super(continuationCallback);
        owner = responseLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        Object invoke = ResponseLoader.loadBody(owner, null, this);
        return invoke;
    }
}
