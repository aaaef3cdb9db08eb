/*
 * Builds a table once, when the class loads. Indexed by FreezingPointNaClMethod ordinal, it holds
 * 1 for celsius and 2 for fahrenheit.
 */
package app.tools.freezingpoint;

import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod;

/**
 * Maps FreezingPointNaClMethod ordinals to switch case indices.
 */
public abstract class FreezingPointNaClMethodSwitchMap {

    public static final int[] $SwitchMap$com$jalrezo$masterapp$tools$items$freezingpoint_nacl$FreezingPointNaClMethod;

    static {
        int[] cases = new int[FreezingPointNaClMethod.values().length];
        // If a constant is missing at run time, NoSuchFieldError is swallowed and its slot stays
        // 0, which matches neither case.
        try {
            cases[FreezingPointNaClMethod.celsius.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[FreezingPointNaClMethod.fahrenheit.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$tools$items$freezingpoint_nacl$FreezingPointNaClMethod = cases;
    }
}
