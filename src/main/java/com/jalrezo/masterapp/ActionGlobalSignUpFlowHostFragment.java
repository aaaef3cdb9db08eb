/*
 * Navigation action with two int arguments, startDestinationId and destination, each stored under
 * a key of the same name. These keys match the two that SignUpFlowHostFragmentArgs.fromBundle
 * requires, and that method throws if either one is missing. Equality compares both fields, and
 * the hash is 31 times the start hash plus the destination hash.
 */
package com.jalrezo.masterapp;

import androidx.navigation.NavDirections;

import android.os.Bundle;

public final class ActionGlobalSignUpFlowHostFragment implements NavDirections {
   public final int actionId;
   public final int destination;
   public final int startDestinationId;

   /**
    * The start value comes first and then destination; if the two ints are swapped, the code still
    * compiles without a warning.
    */
   public ActionGlobalSignUpFlowHostFragment(int startDestinationId, int destination) {
      this.startDestinationId = startDestinationId;
      this.destination = destination;
      this.actionId = R.id.action_global_signUpFlowHostFragment;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putInt("startDestinationId", this.startDestinationId);
      bundle.putInt("destination", this.destination);
      return bundle;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ActionGlobalSignUpFlowHostFragment(startDestinationId=");
      builder.append(this.startDestinationId);
      builder.append(", destination=");
      builder.append(this.destination);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionGlobalSignUpFlowHostFragment)) {
         return false;
      } else {
         ActionGlobalSignUpFlowHostFragment that = (ActionGlobalSignUpFlowHostFragment)other;
         boolean sameStart;
         if (this.startDestinationId != that.startDestinationId) {
            sameStart = false;
         } else {
            sameStart = true;
         }

         return sameStart ? this.destination == that.destination : false;
      }
   }

   @Override
   public int hashCode() {
      int startHash = Integer.hashCode(this.startDestinationId);
      // With start 2 and destination 5 the hash is 5 + 2*31 = 67, while start 5 and destination 2
      // gives 2 + 5*31 = 157, so the order of the fields matters.
      return Integer.hashCode(this.destination) + startHash * 31;
   }
}
