/*
 * Same mapping as ToolBeerAbvMethodSwitchMapOne, held in its own array: plato gives 1,
 * specificGravity gives 2, and other constants give 0.
 */
package app.tools.beerabv;

import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvMethod;

// Maps method ordinals to switch case labels.
public abstract class ToolBeerAbvMethodSwitchMapTwo {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$tools$items$beer_abv$ToolBeerAbvMethod;

    static {
        // Sized from values() at run time, so an ordinal never falls outside the array.
        int[] iArr = new int[ToolBeerAbvMethod.values().length];
        try {
            iArr[ToolBeerAbvMethod.plato.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ToolBeerAbvMethod.specificGravity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$tools$items$beer_abv$ToolBeerAbvMethod = iArr;
    }
}
