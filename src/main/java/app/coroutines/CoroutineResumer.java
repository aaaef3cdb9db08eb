/*
 * Starts a suspending block by creating a continuation from the receiver and completion,
 * intercepting it, and resuming it with a Unit result.
 */
package app.coroutines;

import app.coroutine.Continuation2;
import app.coroutine.base.Completion;
import app.coroutine.intrinsics.PurgeContinuation;
import app.dispatch.ResumeDispatcher;
import app.functions.SuspendFunction;
import app.ui.Result;
import app.ui.ResultKt;
import app.ui.Unit;

public abstract class CoroutineResumer {
    public static final void runSafely(SuspendFunction block, Completion receiver, Completion completion) {
        try {
            Continuation2 continuation = PurgeContinuation.intercept(PurgeContinuation.create(receiver, completion, block));
            Result.Companion companion = Result.Companion;
            ResumeDispatcher.resume(Result.constructor_impl(Unit.INSTANCE), continuation);
            return;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
            throw e;
        }
    }
}
