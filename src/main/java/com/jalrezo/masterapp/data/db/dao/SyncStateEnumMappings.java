/*
 * Maps each SyncState constant's ordinal to a fixed case number, from 1 for created to 6 for
 * deleted, so switches on these numbers survive a reordering of the enum. Unlisted constants stay
 * 0. A constant missing at run time is skipped by its NoSuchFieldError catch rather than failing
 * class loading. It holds the same values as the SyncState table in SyncStateAbvEnumMappings.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.model.local.SyncState;

// Ordinal lookup table for switches over SyncState
public abstract class SyncStateEnumMappings {
  public static final int[] $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState = new int[SyncState.values().length];

  static {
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
