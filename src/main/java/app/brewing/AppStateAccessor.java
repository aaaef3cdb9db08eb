/*
 * Static helpers that each read one piece of current-app state by delegating straight to the
 * companion object of JalreZoApp, so callers need no access to that companion.
 */
package app.brewing;

import com.jalrezo.masterapp.enums.JalreZoApp;

public final class AppStateAccessor {
   public static JalreZoApp getCurrentApp() {
      return JalreZoApp.Companion.getCurrentApp();
   }

   public static String getCurrentBundleId() {
      return JalreZoApp.Companion.getCurrentBundleId();
   }

   public static boolean getIsBrewMeister() {
      return JalreZoApp.Companion.isBrewMeister();
   }

   public static boolean getIsWineMeister() {
      return JalreZoApp.Companion.isWineMeister();
   }
}
