/*
 * Builds a table with one slot per LoginProvider constant, in which slot 1 holds 1 and every other
 * slot holds 0.
 */
package com.jalrezo.masterapp.account;

public abstract class ProviderSwitchMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$account$LoginProvider;

    static {
        int[] is = new int[LoginProvider.values().length];
        try {
            // Reading google makes a missing constant throw NoSuchFieldError before the store, so
            // slot 1 stays 0.
            LoginProvider google = LoginProvider.google;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$account$LoginProvider = is;
    }
}
