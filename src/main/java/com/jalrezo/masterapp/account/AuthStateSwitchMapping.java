/*
 * At class load, builds a table from each Resource.Status2 ordinal to a switch case number from 1
 * to 4.
 */
package com.jalrezo.masterapp.account;

import app.ui.devices.Resource;

// Switch table mapping status ordinals to case indices
public abstract class AuthStateSwitchMapping {

   public static final int[] $EnumSwitchMapping$0;


   static {
      // The array is sized to the enum, so any constant not listed below stays 0 and matches no
      // case.
      int[] statusMap = new int[Resource.Status2.values().length];

      try {
         // Each entry has its own try, so a constant missing at run time skips only its own entry.
         statusMap[Resource.Status2.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         statusMap[Resource.Status2.ERROR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         statusMap[Resource.Status2.LOADING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         statusMap[Resource.Status2.OFFLINE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = statusMap;
   }
}
