/*
 * Lifecycle observer whose behavior is fixed by kind at construction. Kind 0 cancels pending input
 * on the host's decor view. Every other kind passes the host, owner and event on to
 * GattCallback.dispatchStateChanged.
 */
package app.activity;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class InputCancelObserver implements LifecycleEventObserver {
    /**
     * 0 selects the input-cancel branch; any other value selects forwarding.
     */
    public final int kind;
    public final GattCallback host;

    public InputCancelObserver(GattCallback host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0: {
                // The host is used directly as an Activity to reach its window.
                Activity activity = this.host;
                // pending input is dropped once the activity stops
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns null rather than creating a decor view, so a
                        // window that never built one is skipped.
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
            default:
                GattCallback.dispatchStateChanged(this.host, lifecycleOwner, event);
                return;
        }
    }
}
