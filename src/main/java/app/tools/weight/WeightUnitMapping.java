/*
 * Builds, once when the class loads, an array indexed by weight-unit ordinal that gives kilogram
 * through ounce the case numbers 1 to 5 for switch statements.
 */
package app.tools.weight;

import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightCalculatorInputItem;

// Ordinal lookup table for switches over ToolWeightCalculatorInputItem.
public abstract class WeightUnitMapping {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$tools$items$weight_calculator$ToolWeightCalculatorInputItem;

    static {
        // Sized from the enum at runtime so every ordinal fits; any constant not listed below
        // keeps 0, which matches no case.
        int[] is = new int[ToolWeightCalculatorInputItem.values().length];
        try {
            is[ToolWeightCalculatorInputItem.kilogram.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToolWeightCalculatorInputItem.gram.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToolWeightCalculatorInputItem.milligram.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToolWeightCalculatorInputItem.pound.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ToolWeightCalculatorInputItem.ounce.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$tools$items$weight_calculator$ToolWeightCalculatorInputItem = is;
    }
}
