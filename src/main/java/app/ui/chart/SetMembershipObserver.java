/*
 * Lifecycle observer that keeps one back-stack entry's presence in a shared set matched to its
 * lifecycle: added on ON_START, removed on ON_STOP.
 */
package app.ui.chart;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SetMembershipObserver implements LifecycleEventObserver {
    public final O0.x trackedSet;
    public final boolean retainOnStop;
    public final androidx.navigation.NavBackStackEntry target;

    public SetMembershipObserver(O0.x set, androidx.navigation.NavBackStackEntry backStackEntry, boolean retainOnStop) {
        this.retainOnStop = retainOnStop;
        this.trackedSet = set;
        this.target = backStackEntry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        O0.x set = this.trackedSet;
        androidx.navigation.NavBackStackEntry entry = this.target;
        boolean retain = this.retainOnStop;
        // With retainOnStop true the entry is added on every event, ON_STOP included, before the
        // stop check below removes it, so on ON_STOP the result is removal either way.
        if (retain && !set.contains(entry)) {
            set.add(entry);
        }
        if (event == Lifecycle.Event.ON_START && !set.contains(entry)) {
            set.add(entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            set.remove(entry);
        }
    }
}
