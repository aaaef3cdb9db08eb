/*
 * Builds a table from each SyncState ordinal to a fixed label from 1 to 6, so code that branches
 * on a state can index by ordinal and get the same label whatever order the constants are declared
 * in.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.model.local.SyncState;

public abstract class SyncStateSwitchMap3 {
    /**
     * Sized by values().length; any slot not filled below stays 0.
     */
    public static final int[] $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState = new int[SyncState.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing at run time leaves only its
        // slot at 0 while the other labels are still set.
        try {
            $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState[SyncState.created.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState[SyncState.modified.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState[SyncState.synced.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState[SyncState.archived.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState[SyncState.recovered.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState[SyncState.deleted.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
