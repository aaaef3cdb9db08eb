package app.async;

import continuations.Continuation2;

import android.os.OutcomeReceiver;

import kotlin.Result;
import kotlin.ResultKt;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Bridges an OutcomeReceiver callback to a Continuation2: the inherited AtomicBoolean records
 * whether an outcome has arrived, and only the first onResult or onError call resumes the
 * continuation, while later calls are ignored.
 */
public final class OutcomeContinuation extends AtomicBoolean implements OutcomeReceiver {
    public final Continuation2 continuation;

    public OutcomeContinuation(Continuation2 continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public final void onError(Throwable error) {
        if (compareAndSet(false, true)) {
            Continuation2 cont = continuation;
            Result.Companion companion = Result.Companion;
            // The error is wrapped as a failed Result, so the continuation receives it as a
            // failure rather than a value.
            cont.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
        }
    }

    @Override
    public final void onResult(Object value) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.constructor_impl(value));
        }
    }

    @Override
    public final String toString() {
        // Reports the flag, which is true once an outcome has been delivered.
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
