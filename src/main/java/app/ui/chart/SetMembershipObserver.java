package app.ui.chart;

import androidx.lifecycle.H_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.Q_2;

public final class SetMembershipObserver implements O_2 {
    public final O0.x trackedSet;
    public final boolean retainOnStop;
    public final P2.q_2 target;

    public SetMembershipObserver(O0.x set, P2.q_2 backStackEntry, boolean retainOnStop) {
        this.retainOnStop = retainOnStop;
        this.trackedSet = set;
        this.target = backStackEntry;
    }

    @Override
    public final void onStateChanged(Q_2 source, H_2 event) {
        O0.x set = this.trackedSet;
        P2.q_2 entry = this.target;
        boolean retain = this.retainOnStop;
        // With retainOnStop set, the entry is re-added on every event. ON_STOP still removes it
        // later in the same call.
        if (retain && !set.contains(entry)) {
            set.add(entry);
        }
        // The contains check keeps the entry from being added twice.
        if (event == H_2.ON_START && !set.contains(entry)) {
            set.add(entry);
        }
        if (event == H_2.ON_STOP) {
            set.remove(entry);
        }
    }
}
