/*
 * Hard-wired switch: provide always returns true, so this flag never turns the recordings feature
 * off.
 */
package com.jalrezo.masterapp.projects.recordings;

public final class RecordingsFeatureFlag {

    private RecordingsFeatureFlag() {
    }

    public static boolean provide() {
        return true;
    }
}
