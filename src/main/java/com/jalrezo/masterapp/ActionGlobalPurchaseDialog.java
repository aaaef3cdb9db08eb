/*
 * Navigation action whose id is fixed to R.id.action_global_purchaseDialog and whose only argument
 * is closeDestinationId, stored under a key of the same name. getArguments builds a new Bundle on
 * each call. equals and hashCode look only at closeDestinationId and ignore actionId, which is the
 * same for every instance.
 */
package com.jalrezo.masterapp;

import androidx.navigation.NavDirections;

import android.os.Bundle;

public final class ActionGlobalPurchaseDialog implements NavDirections {
   public final int actionId;
   /**
    * MasterNavDirections passes 0 here, and the shown code puts no range on this value.
    */
   public final int closeDestinationId;

   public ActionGlobalPurchaseDialog(int closeDestinationId) {
      this.closeDestinationId = closeDestinationId;
      this.actionId = R.id.action_global_purchaseDialog;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putInt("closeDestinationId", this.closeDestinationId);
      return bundle;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ActionGlobalPurchaseDialog(closeDestinationId=");
      builder.append(this.closeDestinationId);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      if (this != other) {
         if (other instanceof ActionGlobalPurchaseDialog) {
            if (this.closeDestinationId != ((ActionGlobalPurchaseDialog)other).closeDestinationId) {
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
      return Integer.hashCode(this.closeDestinationId);
   }
}
