/*
 * Holds the resume state of a suspended SuspendFetcher.fetch call and, when resumed, stores the
 * incoming value and calls fetch again with itself.
 */
package app.coroutine;

import coroutines.ContinuationCallback;

public final class SuspendResultContinuation extends ContinuationCallback {
    public final SuspendFetcher owner;
    public Object result;
    public int state;
    public SuspendFetcher fetcher;

    public SuspendResultContinuation(SuspendFetcher suspendFetcher, ContinuationCallback continuationCallback) {
        super(continuationCallback);
        owner = suspendFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        // Re-enters fetch with a null first argument and returns whatever fetch returns.
        return owner.fetch(null, this);
    }
}
