/*
 * Wraps a background task together with a FutureTask whose callable is built from this job, and
 * hands results back to the Android main thread. JobFuture calls postResult once its computation
 * ends, and postResult posts a DeferredAction carrying the result to a handler on the main looper.
 * run clears the queued flag and then has the task execute its pending work.
 */
package async;

import actions.DeferredAction;
import tasks.DeleteAllTask;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncJob implements Runnable {
    public final BackgroundTask task;

    public boolean taskQueued;

    public static Handler mainHandler;

    public final AtomicBoolean taskInvoked;

    public final AtomicBoolean cancelled;

    public final JobFuture future;

    public volatile int status;

    public AsyncJob(BackgroundTask task) {
        this.task = task;
        this.status = 1;
        this.taskInvoked = new AtomicBoolean();
        this.cancelled = new AtomicBoolean();
        this.future = new JobFuture(this, new DeleteAllTask(this, 3));
    }

    public final void postResult(final Object result) {
        Handler handler;
        // One handler is shared by every job and is made on the first postResult; the class-level
        // lock stops two threads from each creating one.
        synchronized (AsyncJob.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        // Delivers the result on the main thread.
        handler.post(new DeferredAction(8, this, result, false));
    }

    public final void run() {
        // Cleared before the task runs, so the job reads as no longer queued while its pending
        // work executes.
        this.taskQueued = false;
        this.task.executePendingTask();
    }
}
