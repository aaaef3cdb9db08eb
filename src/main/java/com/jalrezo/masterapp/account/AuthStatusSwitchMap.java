/*
 * Builds a table once, when the class loads, that maps each Resource.Status2 constant's ordinal to
 * a case number: SUCCESS is 1, ERROR 2, LOADING 3 and OFFLINE 4, and any other constant stays 0.
 */
package com.jalrezo.masterapp.account;

public abstract class AuthStatusSwitchMap {
    public static final int[] $SwitchMap$data$Resource$Status;

    static {
        int[] is = new int[app.ui.devices.Resource.Status2.values().length];
        // Each store sits in its own try. If a constant is missing at run time, its
        // NoSuchFieldError is caught, that slot stays 0 and the other slots still fill.
        try {
            is[app.ui.devices.Resource.Status2.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[app.ui.devices.Resource.Status2.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[app.ui.devices.Resource.Status2.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[app.ui.devices.Resource.Status2.OFFLINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$data$Resource$Status = is;
    }
}
