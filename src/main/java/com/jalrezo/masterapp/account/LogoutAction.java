/*
 * Stateless singleton action that equals any LogoutAction, hashes to one fixed constant and prints
 * as "Logout", the same text LogoutState prints.
 */
package com.jalrezo.masterapp.account;

public final class LogoutAction implements AccountAction {
   public static final int $stable = 0;
   public static final LogoutAction INSTANCE = new LogoutAction();

   /**
    * Private; use INSTANCE.
    */
   private LogoutAction() {
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof LogoutAction) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return 1835490934;
   }

   @Override
   public String toString() {
      return "Logout";
   }
}
