/*
 * Builds, once at class load, a lookup from each RecordingCustomValueDefaultType ordinal to a
 * dense number from 1 to 14, so a switch over the enum can branch on plain ints.
 */
package app.data.model;

import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType;

// Switch table: ordinal of RecordingCustomValueDefaultType -> case index.
public abstract class RecordingValueTypeMap {
    /**
     * Indexed by ordinal: a slot holds 1 to 14 for the fourteen constants assigned below and 0 for
     * any other constant.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values().length so every ordinal has a slot; an enum of 20 constants, for
        // example, gives 20 slots, of which at least 6 stay 0.
        int[] is = new int[RecordingCustomValueDefaultType.values().length];
        // Each assignment sits in its own try, so if one constant is absent at run time the
        // NoSuchFieldError leaves only that slot at 0 and the remaining constants are still
        // mapped.
        try {
            is[RecordingCustomValueDefaultType.totalAcid.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.residualSugar.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.phValue.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.pressureBar.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.brixAcidCorrection.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.alcohol.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.brixCorrectedPlato.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.brixCorrectedSG.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.coffeeExtraction.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.cuttingOil.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.tds.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.tdsCustom.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.freezingPointNaClCelsius.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecordingCustomValueDefaultType.freezingPointNaClFahrenheit.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all fourteen steps have run inside the static initializer, and class
        // initialization finishes before other code can read the field, so no reader sees a partly
        // filled table.
        $EnumSwitchMapping$0 = is;
    }
}
