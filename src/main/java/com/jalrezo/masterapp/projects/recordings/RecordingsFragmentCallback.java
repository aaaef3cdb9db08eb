/*
 * Single-argument callback that routes its argument to a static RecordingsFragment handler chosen
 * by classId. Case 0 gets an AggregateType, 1 a UUID, 2 a Resource for delete, and any other value
 * a Resource for move.
 */
package com.jalrezo.masterapp.projects.recordings;

import java.util.UUID;

import app.brewing.AggregateType;
import app.ui.devices.Resource;
import kotlin.jvm.functions.Function1;

public final class RecordingsFragmentCallback implements Function1 {
    public final int classId;
    public final RecordingsFragment fragment;

    public RecordingsFragmentCallback(RecordingsFragment recordingsFragment, int i) {
        this.classId = i;
        this.fragment = recordingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Each cast throws ClassCastException if the argument's type does not match the
                // handler that classId selects.
                return RecordingsFragment.onInstrumentSelected(this.fragment, (AggregateType) obj);
            case 1:
                return RecordingsFragment.onProjectSelected(this.fragment, (UUID) obj);
            case 2:
                return RecordingsFragment.onDeleteResult(this.fragment, (Resource) obj);
            default:
                return RecordingsFragment.onMoveResult(this.fragment, (Resource) obj);
        }
    }
}
