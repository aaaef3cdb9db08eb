/*
 * Stateless singleton action: any ContinueAction equals INSTANCE, every instance shares one fixed
 * hash, and it prints as "Continue".
 */
package com.jalrezo.masterapp.account;

public final class ContinueAction implements AccountAction {
   public static final int $stable = 0;
   public static final ContinueAction INSTANCE = new ContinueAction();

   /**
    * The constructor is private, so other classes can get the object only through INSTANCE.
    */
   private ContinueAction() {
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof ContinueAction) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return 374467219;
   }

   @Override
   public String toString() {
      return "Continue";
   }
}
