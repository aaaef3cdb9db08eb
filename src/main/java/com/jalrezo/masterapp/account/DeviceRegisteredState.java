/*
 * The account state for a registered device, as one shared instance that equals any
 * DeviceRegisteredState and has a fixed hash.
 */
package com.jalrezo.masterapp.account;

public final class DeviceRegisteredState implements AccountState {
   public static final int $stable = 0;
   /**
    * Singleton whose printed name reads just RegisteredDevice.
    */
   public static final DeviceRegisteredState INSTANCE = new DeviceRegisteredState();

   private DeviceRegisteredState() {
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof DeviceRegisteredState) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      // The same value for every instance, so values that equals treats as equal also hash alike.
      return -1838150657;
   }

   @Override
   public String toString() {
      return "RegisteredDevice";
   }
}
