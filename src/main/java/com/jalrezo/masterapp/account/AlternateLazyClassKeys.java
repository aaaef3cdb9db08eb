/*
 * Keeps RegisteredDevicesViewModel's fully qualified class name as a string, beside a static field
 * of that type.
 */
package com.jalrezo.masterapp.account;

public final class AlternateLazyClassKeys {
    public static String lazyClassKeyName = "com.jalrezo.masterapp.account.RegisteredDevicesViewModel";
    static RegisteredDevicesViewModel keepFieldType;
}
