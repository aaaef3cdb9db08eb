/*
 * Factory for a purchase-dialog action whose closeDestinationId is always 0.
 */
package com.jalrezo.masterapp;

public abstract class MasterNavDirections {
   public static ActionGlobalPurchaseDialog actionPurchaseDialog() {
      return new ActionGlobalPurchaseDialog(0);
   }
}
