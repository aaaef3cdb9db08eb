/*
 * Builds an array, indexed by JalreZoApp ordinal, that maps the five listed apps to case numbers 1
 * to 5. Unlisted constants stay 0. Each assignment catches NoSuchFieldError, so a missing constant
 * leaves its slot at 0 instead of breaking class initialization.
 */
package app.launcher;

import com.jalrezo.masterapp.enums.JalreZoApp;

public abstract class JalreZoAppMap {

  public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$JalreZoApp;

  // Maps each app's ordinal to its switch case.
  static {
    // Its length matches values(), so any ordinal indexes safely, and untouched slots default to
    // 0.
    int[] ordinals = new int[JalreZoApp.values().length];
    try {
      ordinals[JalreZoApp.labMeister.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[JalreZoApp.wineMeister.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[JalreZoApp.brewMeister.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[JalreZoApp.coffeeMeister.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[JalreZoApp.masterApp.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$jalrezo$masterapp$enums$JalreZoApp = ordinals;
  }

}
