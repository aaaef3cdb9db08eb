/*
 * Builds, once in a static initializer, an int table indexed by RecordingLabel.DefaultType
 * ordinal, where switch code can look up case numbers. originalGravity maps to 1, finalGravity to
 * 2, and every other entry stays 0.
 */
package app.measure.viewmodel;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;

/**
 * Ordinal tables for enum switches in this package.
 */
public abstract class LabelTypeSwitchMap {
    public static final int[] $SwitchMap$app$measure$viewmodel$LabelType;

    static {
        // Sized by the UnitType entry count; positions 0, 1 and 2 get 1, 2 and 3. An
        // IndexOutOfBounds error is not caught by these handlers and would fail class
        // initialization.
        int[] labelTypes = new int[UnitType.values().length];
        try {
            labelTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kotlin.enums.EnumEntries entries = UnitType.getEntries();
            labelTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kotlin.enums.EnumEntries entries = UnitType.getEntries();
            labelTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] defaultTypes = new int[RecordingLabel.DefaultType.values().length];
        try {
            // Each try/catch lets a missing constant leave its slot at 0 instead of failing the
            // whole initializer.
            defaultTypes[RecordingLabel.DefaultType.originalGravity.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            defaultTypes[RecordingLabel.DefaultType.finalGravity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Slots left at 0 match no case, so such entries fall to a switch's default branch.
        $SwitchMap$app$measure$viewmodel$LabelType = defaultTypes;
    }
}
