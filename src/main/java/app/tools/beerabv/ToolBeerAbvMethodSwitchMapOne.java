/*
 * Static table mapping ToolBeerAbvMethod ordinals to case numbers: plato to 1, specificGravity to
 * 2, and any other constant to 0.
 */
package app.tools.beerabv;

import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvMethod;

// Maps method ordinals to switch case labels.
public abstract class ToolBeerAbvMethodSwitchMapOne {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$tools$items$beer_abv$ToolBeerAbvMethod;

    static {
        int[] iArr = new int[ToolBeerAbvMethod.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, so that entry stays 0 and the
        // class still loads.
        try {
            iArr[ToolBeerAbvMethod.plato.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ToolBeerAbvMethod.specificGravity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$tools$items$beer_abv$ToolBeerAbvMethod = iArr;
    }
}
