/*
 * Maps each BlacklistingState ordinal to a case number: 1 for none, 2 for warned, 3 for blocked.
 * Any other ordinal stays 0.
 */
package app.di;

import com.jalrezo.masterapp.BlacklistingState;

public abstract class BlacklistingStateMapping {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$BlacklistingState;

    static {
        int[] is = new int[BlacklistingState.values().length];
        try {
            is[BlacklistingState.none.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlacklistingState.warned.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlacklistingState.blocked.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$BlacklistingState = is;
    }
}
