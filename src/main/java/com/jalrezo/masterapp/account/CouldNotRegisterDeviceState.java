/*
 * Data-free singleton account state: equality is by type alone, the hash is one fixed constant,
 * and toString gives "CouldNotRegisterDevice".
 */
package com.jalrezo.masterapp.account;

public final class CouldNotRegisterDeviceState implements AccountState {
   public static final int $stable = 0;
   public static final CouldNotRegisterDeviceState INSTANCE = new CouldNotRegisterDeviceState();

   /**
    * The constructor is private, so other classes get this object only through INSTANCE.
    */
   private CouldNotRegisterDeviceState() {
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof CouldNotRegisterDeviceState) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return 1362424082;
   }

   @Override
   public String toString() {
      return "CouldNotRegisterDevice";
   }
}
