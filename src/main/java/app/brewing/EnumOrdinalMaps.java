/*
 * Builds three separate case-number tables at class load: one for MeasureType, one for UnitEnum
 * and one for JalreZoApp. Each table is sized to its enum and filled completely before its field
 * is set.
 */
package app.brewing;

import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.enums.UnitEnum;

/** Ordinal-to-case tables used by switch statements over these enums. */
public abstract class EnumOrdinalMaps {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$MeasureType;
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum;
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$JalreZoApp;

    static {
        // densitymeter gets 1 and refractometer gets 2. Every other MeasureType value keeps 0.
        int[] measureTypes = new int[MeasureType.values().length];
        try {
            measureTypes[MeasureType.densitymeter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            measureTypes[MeasureType.refractometer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$MeasureType = measureTypes;
        // This UnitEnum table is not the one in UnitEnumOrdinalMap. Here tds is 1 and tdsCustom is
        // 2, but there tds is 45 and tdsCustom is 26, so a switch must read the table built for
        // it.
        int[] units = new int[UnitEnum.values().length];
        try {
            units[UnitEnum.tds.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.tdsCustom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.catUrineSG2020.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.dogUrineSG2020.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.largeMammalUrineSG2020.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum = units;
        // Only coffeeMeister (1) and petcareMeister (2) are set here. Every other app slot is 0.
        int[] apps = new int[JalreZoApp.values().length];
        try {
            apps[JalreZoApp.coffeeMeister.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            apps[JalreZoApp.petcareMeister.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$JalreZoApp = apps;
    }
}
