/*
 * Completion hook for an AsyncJob's future: once the callable finishes, done reads the outcome and
 * forwards it to the owning job's postResult, unless that job's cancelled flag is set.
 */
package async;

import tasks.DeleteAllTask;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class JobFuture extends FutureTask {
    public final AsyncJob owner;

    public JobFuture(AsyncJob owner, DeleteAllTask callable) {
        super(callable);
        this.owner = owner;
    }

    /**
     * done runs only after the future has completed, so get returns without waiting. A normal
     * result is posted, an ExecutionException is rethrown wrapping its underlying cause, and a
     * cancelled future posts null so the job still receives a callback.
     */
    public final void done() {
        try {
            Object obj = get();
            AsyncJob job = owner;
            if (!job.cancelled.get()) {
                job.postResult(obj);
            }
        } catch (InterruptedException e) {
            // On interruption the warning is logged and nothing is posted.
            Log.w("AsyncTask", e);
        } catch (ExecutionException e2) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e2.getCause());
        } catch (CancellationException e3) {
            AsyncJob cancelledJob = owner;
            if (!cancelledJob.cancelled.get()) {
                cancelledJob.postResult(null);
            }
        } catch (Throwable t) {
            throw new RuntimeException("An error occurred while executing doInBackground()", t);
        }
    }
}
