/*
 * Builds a lookup table that turns positions 0 to 8 into switch case numbers 1 to 9, sized by the
 * array StringBuilders.values(9) returns; any slot it does not set stays 0.
 */
package app.preferences;

import s.StringBuilders;

/** Maps enum ordinals to switch case indexes. */
public abstract class IndexMapping {
   public static final int[] switchMapping;

   static {
      int[] map = new int[StringBuilders.values(9).length];
      try {
         map[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         // The order is not sequential: position 6 takes 3, so positions 2 to 5 take 4 to 7.
         map[6] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[2] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[3] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[4] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[5] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         map[7] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         map[8] = 9;
      } catch (NoSuchFieldError e) {}
      switchMapping = map;
   }
}
