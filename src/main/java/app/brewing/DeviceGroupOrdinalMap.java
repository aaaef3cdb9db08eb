/*
 * Fills a table from DeviceGroup ordinals to case numbers once, when the class loads. easydens
 * becomes 1, smartref becomes 2, and every other group keeps 0, which matches no case.
 */
package app.brewing;

import com.jalrezo.masterapp.enums.DeviceGroup;

/** Ordinal-to-case table used by switch statements over {@link DeviceGroup}. */
public abstract class DeviceGroupOrdinalMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceGroup;

    static {
        int[] groups = new int[DeviceGroup.values().length];
        try {
            groups[DeviceGroup.easydens.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            groups[DeviceGroup.smartref.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$DeviceGroup = groups;
    }
}
