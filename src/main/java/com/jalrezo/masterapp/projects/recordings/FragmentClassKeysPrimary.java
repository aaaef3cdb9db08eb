package com.jalrezo.masterapp.projects.recordings;

/**
 * Holds the class-name key under which {@link RecordingsViewModel} is looked up.
 */
public final class FragmentClassKeysPrimary {
    static RecordingsViewModel keepFieldType;
    /**
     * The name of RecordingsViewModel is stored as a plain string, so renaming it needs this string updated too.
     */
    public static String lazyClassKeyName =
            "com.jalrezo.masterapp.projects.recordings.RecordingsViewModel";
}
