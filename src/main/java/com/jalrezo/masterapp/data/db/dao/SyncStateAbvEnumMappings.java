/*
 * Builds two lookup tables, one per enum, that map each constant's ordinal to a small fixed case
 * number, so a switch on table[value.ordinal()] keeps working if the enum constants are reordered.
 * Each array is sized to the enum's values().length and starts as zeros, and a constant not listed
 * here keeps 0, which matches no listed case. Every store sits in its own try that ignores
 * NoSuchFieldError. If a listed constant is absent at run time, the class still loads and the
 * remaining entries are filled.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.model.local.SyncState;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;

// Ordinal lookup tables for switches over SyncState and ABVCalculationMethod
public abstract class SyncStateAbvEnumMappings {
  /**
   * Filled by the first six stores in the static block, from created at 1 through deleted at 6.
   */
  public static final int[] $SwitchMap$com$jalrezo$masterapp$data$model$local$SyncState = new int[SyncState.values().length];

  public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod;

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
    // Created only after the SyncState entries are stored. beer maps to 1 and cider to 8; for
    // example, if cider's ordinal were 7, index 7 would hold 8.
    $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod = new int[ABVCalculationMethod.values().length];
    try {
      $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod[ABVCalculationMethod.beer.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod[ABVCalculationMethod.strongBeer.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod[ABVCalculationMethod.wineMustWeight.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod[ABVCalculationMethod.kombuchaMebak.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod[ABVCalculationMethod.liqueurDefault.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod[ABVCalculationMethod.lightBeer.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod[ABVCalculationMethod.hardSeltzer.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod[ABVCalculationMethod.cider.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
  }
}
