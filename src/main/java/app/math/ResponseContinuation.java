/*
 * Saves the state of a suspended ResponseLoader.loadResponse call in three untyped slots. When
 * resumed, it stores the incoming value, sets the sign bit of state and calls loadResponse again,
 * passing nulls for the three other arguments and itself as continuation.
 */
package app.math;

import coroutines.ContinuationCallback;

public final class ResponseContinuation extends ContinuationCallback {
    public final ResponseLoader owner;
    public Object result;
    public int state;
    public Object first;
    public Object second;
    public Object third;

    public ResponseContinuation(ResponseLoader lessonRepository, ContinuationCallback continuationCallback) {
        super(continuationCallback);
        owner = lessonRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        Object invoke = ResponseLoader.loadResponse(owner, null, null, null, this);
        return invoke;
    }
}
