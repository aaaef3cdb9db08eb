/*
 * Cancels at most once: the first cancel2 call sets both flags under the lock, runs the stored
 * signal's cancel work outside the lock, then clears inProgress and wakes any waiters.
 */
package app.async;

import tasks.ThreadRunnerHolder;

import androidx.fragment.app.x;

/**
 * This class is thread safe.
 */
public final class CancelSignal {
    public boolean canceled;
    public ThreadRunnerHolder signal;
    public boolean inProgress;

    public final void cancel2() {
        ThreadRunnerHolder signalToCancel;
        synchronized (this) {
            if (this.canceled) {
                return;
            }
            this.canceled = true;
            this.inProgress = true;
            // The signal is copied while locked, so the cancel work runs without holding the
            // monitor.
            signalToCancel = this.signal;
        }
        if (signalToCancel != null) {
            try {
                x cancellationSignal = (x) signalToCancel.worker;
                // With no worker, the canceller is called first and then the cleanup runnable.
                if (cancellationSignal == null) {
                    ((androidx.transition.d_2) signalToCancel.canceller).cancel();
                    ((Runnable) signalToCancel.cleanup).run();
                } else {
                    cancellationSignal.run();
                }
            } catch (Throwable th) {
                // A failure still clears inProgress and notifies, so threads waiting on this
                // object are not left blocked.
                synchronized (this) {
                    this.inProgress = false;
                    notifyAll();
                }
                throw th;
            }
        }
        synchronized (this) {
            this.inProgress = false;
            notifyAll();
        }
    }
}
