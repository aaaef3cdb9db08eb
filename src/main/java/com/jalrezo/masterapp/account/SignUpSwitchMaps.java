package com.jalrezo.masterapp.account;

import app.ui.devices.Resource;

// Switch tables mapping enum ordinals to case indices
public abstract class SignUpSwitchMaps {

   /**
    * Each table maps an enum ordinal to the case number a switch uses. An unmapped ordinal stays 0
    * and falls to the default case.
    */
   public static final int[] $SwitchMap$data$Resource$Status;
   public static final int[] $SwitchMap$com$jalrezo$masterapp$account$SignInMethod;


   static {
      int[] statusMap = new int[Resource.Status.values().length];

      // Each entry has its own guard, so a constant missing at runtime leaves only its slot at 0.
      try {
         statusMap[Resource.Status.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         statusMap[Resource.Status.ERROR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         statusMap[Resource.Status.OFFLINE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$data$Resource$Status = statusMap;
      int[] methodMap = new int[SignInMethod.values().length];

      // SignInMethod slots are filled by position: indices 0, 1 and 2 get cases 1, 2 and 3.
      try {
         SignInMethod google = SignInMethod.google;
         methodMap[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         SignInMethod google = SignInMethod.google;
         methodMap[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         SignInMethod google = SignInMethod.google;
         methodMap[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$jalrezo$masterapp$account$SignInMethod = methodMap;
   }
}
