/*
 * Typed navigation arguments for the sign-up flow host: two required ints that fromBundle reads
 * back. fromBundle checks startDestinationId first and throws IllegalArgumentException naming
 * whichever key is missing. The keys match the ones ActionGlobalSignUpFlowHostFragment writes.
 * equals compares both fields, and hashCode is 31 times the start hash plus the destination hash.
 */
package com.jalrezo.masterapp.account;

import android.os.Bundle;

public final class SignUpFlowHostFragmentArgs implements androidx.navigation.NavArgs {
   public final int destination;
   public final int startDestinationId;

   public SignUpFlowHostFragmentArgs(int startDestinationId, int destination) {
      this.startDestinationId = startDestinationId;
      this.destination = destination;
   }

   public static final SignUpFlowHostFragmentArgs fromBundle(Bundle bundle) {
      // The class loader is set before any read so the Bundle unparcels with this class's loader.
      bundle.setClassLoader(SignUpFlowHostFragmentArgs.class.getClassLoader());
      // Presence is checked with containsKey because getInt returns 0 for a missing key, which
      // would hide an absent argument.
      if (!bundle.containsKey("startDestinationId")) {
         throw new IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue");
      } else {
         int startDestinationId = bundle.getInt("startDestinationId");
         if (!bundle.containsKey("destination")) {
            throw new IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue");
         } else {
            int destination = bundle.getInt("destination");
            return new SignUpFlowHostFragmentArgs(startDestinationId, destination);
         }
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("SignUpFlowHostFragmentArgs(startDestinationId=");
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
      } else if (!(other instanceof SignUpFlowHostFragmentArgs)) {
         return false;
      } else {
         SignUpFlowHostFragmentArgs that = (SignUpFlowHostFragmentArgs)other;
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
      // The formula matches the action class: start 1 and destination 3 gives 3 + 1*31 = 34.
      return Integer.hashCode(this.destination) + startHash * 31;
   }
}
