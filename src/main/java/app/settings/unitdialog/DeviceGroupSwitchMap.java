/*
 * Builds a table indexed by DeviceGroup ordinal that gives 1 for easydens, 2 for smartref and 0
 * for every other group, supplying switch statements with their case numbers.
 */
package app.settings.unitdialog;

import com.jalrezo.masterapp.enums.DeviceGroup;

/** Maps DeviceGroup ordinals to switch case indexes. */
public abstract class DeviceGroupSwitchMap {
   public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceGroup;

   static {
      int[] map = new int[DeviceGroup.values().length];
      try {
         map[DeviceGroup.easydens.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[DeviceGroup.smartref.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$jalrezo$masterapp$enums$DeviceGroup = map;
   }
}
