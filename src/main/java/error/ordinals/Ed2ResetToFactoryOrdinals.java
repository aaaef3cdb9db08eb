package error.ordinals;

import com.jalrezo.masterapp.error.ED2ErrorCodes;

/**
 * Maps the ED2 reset to factory error codes to the case numbers of a switch over them.
 */
public abstract class Ed2ResetToFactoryOrdinals {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$error$ED2ErrorCodes$ResetToFactory;

    static {
        // Sized by the enum as loaded at run time. Unmapped ordinals stay 0, which a switch treats
        // as its default branch.
        int[] caseNumbers = new int[ED2ErrorCodes.ResetToFactory.values().length];
        try {
            // A constant missing from the enum throws NoSuchFieldError. Swallowing it leaves that
            // slot at 0 instead of failing class init.
            caseNumbers[ED2ErrorCodes.ResetToFactory.failed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$error$ED2ErrorCodes$ResetToFactory = caseNumbers;
    }
}
