/*
 * Builds a lookup array, indexed by ABVCalculationMethod ordinal, that turns the five listed
 * methods into case numbers 1 to 5 for a switch. Any constant not listed keeps 0. Each assignment
 * is guarded, so a constant missing at run time leaves its slot at 0 instead of failing class
 * initialization.
 */
package app.abv;

import com.jalrezo.masterapp.enums.ABVCalculationMethod;

public abstract class AbvCalculationMethodMap {

  public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod;

  // Maps each calculation method's ordinal to its switch case.
  static {
    // Sized from values().length so that every ordinal is a valid index. Slots start at 0, which
    // no listed case uses.
    int[] ordinals = new int[ABVCalculationMethod.values().length];
    try {
      ordinals[ABVCalculationMethod.beer.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[ABVCalculationMethod.strongBeer.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[ABVCalculationMethod.wineMustWeight.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[ABVCalculationMethod.kombuchaMebak.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[ABVCalculationMethod.liqueurDefault.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod = ordinals;
  }

}
