/*
 * Navigation arguments for the premium screen, holding one int, closeDestinationId. fromBundle
 * reads it, and equality, hash and text form all depend only on that value.
 */
package app.iap.ui;

import app.capture.CaptureUtils;

import androidx.navigation.NavArgs;

import android.os.Bundle;

public final class PremiumProFragmentArgs implements NavArgs {
    public final int closeDestinationId;

    public PremiumProFragmentArgs(int closeDestinationId) {
        this.closeDestinationId = closeDestinationId;
    }

    public static final PremiumProFragmentArgs fromBundle(Bundle bundle) {
        // Default when the key is missing: if hasBundleKey reports it absent, the args carry 0.
        int value = 0;
        if (CaptureUtils.hasBundleKey(
                bundle, "bundle", PremiumProFragmentArgs.class, "closeDestinationId")) {
            value = bundle.getInt("closeDestinationId");
        }
        return new PremiumProFragmentArgs(value);
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PremiumProFragmentArgs)) return false;
        PremiumProFragmentArgs other = (PremiumProFragmentArgs) obj;
        // Two args objects are equal exactly when their ids match, which agrees with hashCode,
        // since that uses only the id.
        return this.closeDestinationId == other.closeDestinationId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.closeDestinationId);
    }

    public final String toString() {
        return "PremiumProFragmentArgs(closeDestinationId=" + closeDestinationId + ")";
    }
}
