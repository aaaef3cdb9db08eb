/*
 * Builds case-number tables at class load for BinaryChoice, ABVCalculationMethod and JalreZoApp.
 * Each table is sized from its enum's values().
 */
package app.brewing;

import com.jalrezo.masterapp.enums.ABVCalculationMethod;
import com.jalrezo.masterapp.enums.JalreZoApp;

/** Ordinal-to-case tables used by switch statements over these enums. */
public abstract class MethodOrdinalMaps {
    public static final int[] $SwitchMap$app$brewing$BinaryChoice;
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$JalreZoApp;

    static {
        // Slots here are set by position rather than by ordinal(): index 0 gets case 1 and index 1
        // gets case 2.
        int[] choices = new int[BinaryChoice.values().length];
        try {
            choices[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // BinaryChoice.ENTRIES is read before the store. If that field is absent at run time,
            // the NoSuchFieldError skips setting slot 1.
            v9.b_2 entries = BinaryChoice.ENTRIES;
            choices[1] = 2;
        } catch (NoSuchFieldError e) {}
        // beer is case 1 and strongBeer is case 2. Other methods keep 0.
        int[] methods = new int[ABVCalculationMethod.values().length];
        try {
            methods[ABVCalculationMethod.beer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            methods[ABVCalculationMethod.strongBeer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$brewing$BinaryChoice = choices;
        // This table is separate from the JalreZoApp table in EnumOrdinalMaps. masterApp is 1
        // here, while coffeeMeister is 1 there.
        int[] apps = new int[JalreZoApp.values().length];
        try {
            apps[JalreZoApp.masterApp.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            apps[JalreZoApp.brewMeister.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$JalreZoApp = apps;
    }
}
