package com.jalrezo.masterapp.projects.recordings;

/**
 * Holds the class-name key under which {@link F} is looked up.
 */
public final class FragmentClassKeysSecondary {
    static F keepFieldType;
    /**
     * The name of F is stored as a plain string, so renaming F needs this string updated too.
     */
    public static String lazyClassKeyName =
            "com.jalrezo.masterapp.projects.recordings.F";
}
