package app.brewing;

import com.jalrezo.masterapp.enums.JalreZoApp;

/**
 * Every getter casts its delegate value, so a value of another type throws ClassCastException. A
 * null Boolean throws NullPointerException on unboxing.
 */
public final class AppStateAccessor {
   public static JalreZoApp getCurrentApp() {
      return (JalreZoApp) JalreZoApp.currentApp$delegate.getValue();
   }

   public static String getCurrentBundleId() {
      return (String) JalreZoApp.currentBundleId$delegate.getValue();
   }

   public static boolean getIsBrewMeister() {
      return (Boolean) JalreZoApp.isBrewMeister$delegate.getValue();
   }

   public static boolean getIsWineMeister() {
      return (Boolean) JalreZoApp.isWineMeister$delegate.getValue();
   }
}
