/*
 * Continuation that, when resumed, stores the result and re-enters ScanTimeoutTask.execute with
 * itself as the continuation argument.
 */
package app.coroutines2;

import coroutines.ContinuationCallback;

public final class SuspendContinuation extends ContinuationCallback {
    public Object result;
    public int label;
    public final ScanTimeoutTask task;

    public SuspendContinuation(ScanTimeoutTask scanTimeoutTask, ContinuationCallback continuation) {
        super(continuation);
        this.task = scanTimeoutTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label follows the coroutine state-machine convention for a resumed call;
        // execute receives null for its other two arguments.
        this.label |= Integer.MIN_VALUE;
        return this.task.execute(null, null, this);
    }
}
