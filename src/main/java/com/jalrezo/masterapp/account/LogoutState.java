/*
 * Data-free singleton state: equality is by type and the hash is one fixed constant. toString
 * gives "Logout", the same text as LogoutAction, so log text alone cannot tell the two apart.
 */
package com.jalrezo.masterapp.account;

public final class LogoutState implements AccountState {
   public static final int $stable = 0;
   public static final LogoutState INSTANCE = new LogoutState();

   private LogoutState() {
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof LogoutState) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return 122097361;
   }

   @Override
   public String toString() {
      return "Logout";
   }
}
