package error.ordinals;

import com.jalrezo.masterapp.error.SmartRefErrorCodes;

/**
 * Maps the Smart Ref reset to factory error codes to the case numbers of a switch over them.
 */
public abstract class SmartRefResetToFactoryOrdinals {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$error$SmartRefErrorCodes$ResetToFactory;

    static {
        // Sized by the enum as loaded at run time. Any constant not listed keeps 0, the default
        // branch.
        int[] caseNumbers = new int[SmartRefErrorCodes.ResetToFactory.values().length];
        try {
            // A missing constant throws NoSuchFieldError, which is swallowed so class init still
            // succeeds.
            caseNumbers[SmartRefErrorCodes.ResetToFactory.failed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[SmartRefErrorCodes.ResetToFactory.timedOut.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$error$SmartRefErrorCodes$ResetToFactory = caseNumbers;
    }
}
