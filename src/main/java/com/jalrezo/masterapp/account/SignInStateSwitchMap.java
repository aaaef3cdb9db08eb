/*
 * At class load, builds a lookup from Resource.Status2 ordinal to switch cases 1 to 3, for
 * SUCCESS, ERROR and OFFLINE.
 */
package com.jalrezo.masterapp.account;

import app.ui.devices.Resource;

// Switch table mapping status ordinals to case indices
public abstract class SignInStateSwitchMap {

   public static final int[] $SwitchMap$data$Resource$Status;


   static {
      // LOADING and any other unlisted constant stay 0, which matches none of those cases.
      int[] statusMap = new int[Resource.Status2.values().length];

      try {
         statusMap[Resource.Status2.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         statusMap[Resource.Status2.ERROR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         statusMap[Resource.Status2.OFFLINE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$data$Resource$Status = statusMap;
   }
}
