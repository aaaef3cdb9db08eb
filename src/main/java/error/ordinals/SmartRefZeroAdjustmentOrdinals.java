/*
 * Fills a table once when the class is initialized, mapping each Smart Ref zero adjustment error
 * constant's ordinal to a case number. The ten listed constants are numbered 1 to 10 in order.
 */
package error.ordinals;

import com.jalrezo.masterapp.error.SmartRefErrorCodes;

/**
 * Maps the Smart Ref zero adjustment error codes to the case numbers of a switch over them.
 */
public abstract class SmartRefZeroAdjustmentOrdinals {
    /**
     * Read as an array indexed by code.ordinal(); a constant not listed here reads 0, which
     * matches none of the numbered cases.
     */
    public static final int[] $SwitchMap$com$jalrezo$masterapp$error$SmartRefErrorCodes$ZeroAdjustment;

    static {
        int[] caseNumbers = new int[SmartRefErrorCodes.ZeroAdjustment.values().length];
        // A NoSuchFieldError for one constant is swallowed, so the remaining entries still get
        // filled.
        try {
            caseNumbers[SmartRefErrorCodes.ZeroAdjustment.measuredTemperatureNotValid.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[SmartRefErrorCodes.ZeroAdjustment.characteristicNotFound.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[SmartRefErrorCodes.ZeroAdjustment.offsetDifferenceOutOfLimit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[SmartRefErrorCodes.ZeroAdjustment.noMeasurementsReceived.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[SmartRefErrorCodes.ZeroAdjustment.flashNotWritable.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[SmartRefErrorCodes.ZeroAdjustment.warningDuringAdjustment.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[SmartRefErrorCodes.ZeroAdjustment.errorDuringAdjustment.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[SmartRefErrorCodes.ZeroAdjustment.timedOut.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[SmartRefErrorCodes.ZeroAdjustment.didntReceiveAdjustmentValues.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: cleanPrismWarningDuringAdjustment, the last entry, maps to 10, so a lookup
            // with it selects the tenth case.
            caseNumbers[SmartRefErrorCodes.ZeroAdjustment.cleanPrismWarningDuringAdjustment.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every entry has been written.
        $SwitchMap$com$jalrezo$masterapp$error$SmartRefErrorCodes$ZeroAdjustment = caseNumbers;
    }
}
