package com.jalrezo.masterapp.account;

public final class RegisteredDeviceState2 implements AccountState {
   public static final int $stable = 0;
   /**
    * Singleton whose printed name leaves out the 2 and reads just RegisteredDevice.
    */
   public static final RegisteredDeviceState2 INSTANCE = new RegisteredDeviceState2();

   private RegisteredDeviceState2() {
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RegisteredDeviceState2) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return -1838150657;
   }

   @Override
   public String toString() {
      return "RegisteredDevice";
   }
}
