/*
 * At class load, builds two switch tables. One maps Resource.Status2 ordinals to cases 1 to 3 for
 * SUCCESS, ERROR and OFFLINE. The other maps LoginProvider slots to cases 1 to 3.
 */
package com.jalrezo.masterapp.account;

import app.ui.devices.Resource;

// Switch tables mapping enum ordinals to case indices
public abstract class SignUpSwitchMaps {

   public static final int[] $SwitchMap$data$Resource$Status;
   public static final int[] $SwitchMap$com$jalrezo$masterapp$account$LoginProvider;


   static {
      // Unlisted status constants such as LOADING stay 0 and match no case.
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
      int[] methodMap = new int[LoginProvider.values().length];

      // LoginProvider slots are filled by position: indices 0, 1 and 2 get cases 1, 2 and 3.
      try {
         // The only guarded read in each block is LoginProvider.google; the slot written is fixed
         // by the literal index, not by that constant's ordinal.
         LoginProvider google = LoginProvider.google;
         methodMap[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         LoginProvider google = LoginProvider.google;
         methodMap[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         LoginProvider google = LoginProvider.google;
         methodMap[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$jalrezo$masterapp$account$LoginProvider = methodMap;
   }
}
