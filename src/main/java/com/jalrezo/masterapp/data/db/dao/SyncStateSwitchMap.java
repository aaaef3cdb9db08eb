/*
 * Maps each SyncState ordinal to a fixed case number, 1 for created through 6 for deleted, for
 * switch statements over SyncState. The array is sized from SyncState.values() and filled once,
 * when the class initializes.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.model.local.SyncState;

public abstract class SyncStateSwitchMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState = new int[SyncState.values().length];

    static {
        // Each entry has its own catch, so a constant missing from the SyncState loaded at run
        // time leaves its slot at 0 and the other entries still fill.
        try {
            $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState[SyncState.created.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState[SyncState.modified.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState[SyncState.synced.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState[SyncState.archived.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState[SyncState.recovered.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState[SyncState.deleted.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
