/*
 * Singleton account state with no data: every CouldNotLoadState equals the others, shares one
 * fixed hash and prints as "CouldNotLoad".
 */
package com.jalrezo.masterapp.account;

public final class CouldNotLoadState implements AccountState {
   public static final int $stable = 0;
   public static final CouldNotLoadState INSTANCE = new CouldNotLoadState();

   /**
    * The constructor is private, so other classes get this object only through INSTANCE.
    */
   private CouldNotLoadState() {
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof CouldNotLoadState) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return 1526924895;
   }

   @Override
   public String toString() {
      return "CouldNotLoad";
   }
}
