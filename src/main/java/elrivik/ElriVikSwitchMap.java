/*
 * Builds a lookup table from ToolElriVikInputItem ordinals to the case labels 1 through 7 that a
 * switch over the unit uses. Any ordinal that is not listed stays 0, which matches no case, so
 * such a switch falls through to its default.
 */
package elrivik;

import com.jalrezo.masterapp.tools.items.length_calculator.ToolElriVikInputItem;

// Maps each input unit's ordinal to its switch case index
public abstract class ElriVikSwitchMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$tools$items$length_calculator$ToolElriVikInputItem;

    static {
        // Sized from values(), so every ordinal the enum has at run time is in range.
        int[] map = new int[ToolElriVikInputItem.values().length];
        // Each entry sits in its own try, so a constant missing from the enum at run time throws
        // NoSuchFieldError only for that line: its slot stays 0 and the rest are still filled. For
        // example, if inch were missing, foot and yard would still get 6 and 7.
        try {
            map[ToolElriVikInputItem.meter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToolElriVikInputItem.centimeter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToolElriVikInputItem.millimeter.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToolElriVikInputItem.micron.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToolElriVikInputItem.inch.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToolElriVikInputItem.foot.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ToolElriVikInputItem.yard.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$tools$items$length_calculator$ToolElriVikInputItem = map;
    }
}
