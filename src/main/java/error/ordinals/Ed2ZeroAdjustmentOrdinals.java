/*
 * Fills a table once at class initialization, giving each listed zero adjustment constant's
 * ordinal a case number from 1 to 4.
 */
package error.ordinals;

import com.jalrezo.masterapp.error.ED2ErrorCodes;

/**
 * Maps the ED2 zero adjustment error codes to the case numbers of a switch over them.
 */
public abstract class Ed2ZeroAdjustmentOrdinals {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$error$ED2ErrorCodes$ZeroAdjustment;

    static {
        // Sizing the array by values().length keeps every ordinal in range, and constants given no
        // number stay 0.
        int[] caseNumbers = new int[ED2ErrorCodes.ZeroAdjustment.values().length];
        // Each entry is set in its own try, so a constant missing at run time raises
        // NoSuchFieldError and leaves only that slot at 0.
        try {
            caseNumbers[ED2ErrorCodes.ZeroAdjustment.didntReceiveAdjustmentValues.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[ED2ErrorCodes.ZeroAdjustment.timedOut.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[ED2ErrorCodes.ZeroAdjustment.wrongFormatAdjustmentResponse.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[ED2ErrorCodes.ZeroAdjustment.offsetDifferenceOutOfLimit.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$error$ED2ErrorCodes$ZeroAdjustment = caseNumbers;
    }
}
