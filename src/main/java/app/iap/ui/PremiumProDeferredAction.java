/*
 * Runnable that picks a job by kind and casts target to the type that job needs, so a kind used
 * with the wrong target type throws ClassCastException when run. Kind 0 schedules a RecordingsTask
 * after 250 milliseconds, kind 1 asks a carousel for a new layout, and kind 2 completes a pending
 * future. Kind 3 hands over a queued image under a lock. Any other kind resumes a preference
 * continuation.
 */
package app.iap.ui;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.x0_2;

import com.jalrezo.masterapp.iap.views.PremiumProFragment;
import com.jalrezo.masterapp.projects.recordings.RecordingsTask;
import com.google.android.material.carousel.CarouselLayoutManager;

import util.DelayedRunner;
import util.ImageProxy;
import util.PendingLoad;
import util.PreferenceEnvironmentContinuation;

import app.binding.BaseBindingFragment;

public final class PremiumProDeferredAction
        implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Target types by kind: 0 PremiumProFragment, 1 CarouselLayoutManager, 2 BaseBindingFragment,
     * 3 PendingLoad, any other value PreferenceEnvironmentContinuation.
     */
    public PremiumProDeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                PremiumProFragment result =
                        (PremiumProFragment) target;
                RecordingsTask task = new RecordingsTask(result, 10);
                // The RecordingsTask, built with code 10, runs 250 milliseconds later through
                // DelayedRunner.
                DelayedRunner.runDelayed(
                        x0_2.h(result),
                        250L,
                        task);
                break;
            }
            case 1:
                ((CarouselLayoutManager) target).requestLayout();
                break;
            case 2: {
                BaseBindingFragment holder = (BaseBindingFragment) target;
                CallbackToFutureAdapter.Completer completer = holder.completer;
                // The completer is set to null and then cleared, so running this again finds
                // nothing to complete.
                if (completer != null) {
                    completer.set(
                            null);
                    holder.completer = null;
                }
                break;
            }
            case 3: {
                PendingLoad pending = (PendingLoad) target;
                // The image is taken out of pending under the same lock before it is processed, so
                // each queued image is handled once and the callback slot is left empty.
                synchronized (pending.lock) {
                    pending.pendingCallback = null;
                    ImageProxy image = pending.pendingImage;
                    if (image != null) {
                        pending.pendingImage = null;
                        pending.processImage(image);
                    }
                }
                break;
            }
            default:
                ((PreferenceEnvironmentContinuation) target).execute();
        }
    }
}
