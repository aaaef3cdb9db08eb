/*
 * Navigation action whose only argument is destination, stored under the key "destination". The
 * action id is fixed in the constructor, so every instance shares it. Equality and the hash depend
 * only on destination, so two instances with the same destination compare equal.
 */
package com.jalrezo.masterapp;

import androidx.navigation.NavDirections;

import android.os.Bundle;

public final class ActionGlobalAbvOnboardingDialog implements NavDirections {
   public final int actionId;
   public final int destination;

   public ActionGlobalAbvOnboardingDialog(int destination) {
      this.destination = destination;
      this.actionId = R.id.action_global_abvOnboardingDialog;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public Bundle getArguments() {
      // Each call builds a new Bundle, so a caller can change the result without affecting this
      // object.
      Bundle bundle = new Bundle();
      bundle.putInt("destination", this.destination);
      return bundle;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ActionGlobalAbvOnboardingDialog(destination=");
      builder.append(this.destination);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      if (this != other) {
         if (other instanceof ActionGlobalAbvOnboardingDialog) {
            if (this.destination != ((ActionGlobalAbvOnboardingDialog)other).destination) {
               equal = false;
            }
         } else {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.destination);
   }
}
