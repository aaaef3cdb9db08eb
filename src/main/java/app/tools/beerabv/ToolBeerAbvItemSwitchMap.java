/*
 * Lookup table from ToolBeerAbvItem ordinals to the case numbers 1 to 4, built once when the class
 * initializes.
 */
package app.tools.beerabv;

import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvItem;

// Maps item ordinals to switch case labels.
public abstract class ToolBeerAbvItemSwitchMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$tools$items$beer_abv$ToolBeerAbvItem;

    static {
        // Sized to the enum at run time, so every ordinal is a valid index; any constant not
        // listed below keeps the default 0.
        int[] iArr = new int[ToolBeerAbvItem.values().length];
        // Each assignment is wrapped on its own, so a missing constant leaves only its own slot at
        // 0.
        try {
            iArr[ToolBeerAbvItem.originalGravityPlato.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ToolBeerAbvItem.finalGravityPlato.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ToolBeerAbvItem.originalGravitySpecificGravity.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ToolBeerAbvItem.finalGravitySpecificGravity.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$tools$items$beer_abv$ToolBeerAbvItem = iArr;
    }
}
