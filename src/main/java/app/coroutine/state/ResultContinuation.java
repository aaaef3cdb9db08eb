/*
 * Continuation that records the value it is resumed with, marks itself resumed, and re-enters the
 * owning use case's execute, handing itself over so execution can continue from its saved label
 * and fields.
 */
package app.coroutine.state;

import app.coroutine.Continuation2;
import app.coroutine.ContinuationCallback;

public final class ResultContinuation extends ContinuationCallback {
    public Object extra;
    public int label;
    public final UseCase owner;
    public Object result;

    public ResultContinuation(UseCase useCase, Continuation2 continuation) {
        super(continuation);
        owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
