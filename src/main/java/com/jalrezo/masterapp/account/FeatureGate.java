/*
 * A holder that cannot be instantiated, whose provide() always returns true.
 */
package com.jalrezo.masterapp.account;

public final class FeatureGate {

    private FeatureGate() {
    }

    public static boolean provide() {
        return true;
    }
}
