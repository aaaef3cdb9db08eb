/*
 * Builds a table indexed by UnitEnum ordinal in which platoByND gives 1, sg2020BeerByND gives 2
 * and every other unit gives 0, which a switch treats as its default.
 */
package app.units2;

import com.jalrezo.masterapp.enums.UnitEnum;

/** Maps UnitEnum ordinals to switch case indexes. */
public abstract class PlatoAndSgSwitchMap {
   public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum;

   static {
      int[] map = new int[UnitEnum.values().length];
      try {
         map[UnitEnum.platoByND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[UnitEnum.sg2020BeerByND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum = map;
   }
}
