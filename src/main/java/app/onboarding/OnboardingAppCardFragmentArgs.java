/*
 * Carries the one required navigation argument for the onboarding app card screen and rebuilds it
 * from a Bundle, rejecting a missing or null value with IllegalArgumentException.
 */
package app.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import app.capture.CaptureUtils;

import androidx.navigation.NavArgs;

import com.jalrezo.masterapp.enums.JalreZoApp;

import java.io.Serializable;

public final class OnboardingAppCardFragmentArgs implements NavArgs {
    public final JalreZoApp app;

    public OnboardingAppCardFragmentArgs(JalreZoApp jalreZoApp) {
        this.app = jalreZoApp;
    }

    @SuppressWarnings("deprecation")
    public static OnboardingAppCardFragmentArgs fromBundle(Bundle bundle) {
        JalreZoApp jalreZoApp;
        // There is no default value to fall back on, so a missing "app" entry is fatal here.
        if (!CaptureUtils.hasBundleKey(bundle, "bundle", OnboardingAppCardFragmentArgs.class, "app")) {
            throw new IllegalArgumentException("Required argument \"app\" is missing and does not have an android:defaultValue");
        }
        // The outcome depends only on the JalreZoApp type, never on the bundle. It passes whenever
        // that type is Parcelable or Serializable.
        if (!Parcelable.class.isAssignableFrom(JalreZoApp.class) && !Serializable.class.isAssignableFrom(JalreZoApp.class)) {
            throw new UnsupportedOperationException(JalreZoApp.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Bundle.get is deprecated, which is why the method suppresses deprecation warnings. A
        // stored value of another type fails this cast with ClassCastException.
        jalreZoApp = (JalreZoApp) bundle.get("app");
        if (jalreZoApp == null) {
            throw new IllegalArgumentException("Argument \"app\" is marked as non-null but was passed a null value.");
        }
        return new OnboardingAppCardFragmentArgs(jalreZoApp);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OnboardingAppCardFragmentArgs onboardingAppCardFragmentArgs = (OnboardingAppCardFragmentArgs) obj;
        return this.app == onboardingAppCardFragmentArgs.app;
    }

    public int hashCode() {
        // Relies on app being non-null, which fromBundle enforces before constructing.
        return this.app.hashCode();
    }

    public String toString() {
        return "OnboardingAppCardFragmentArgs(app=" + this.app + ")";
    }
}
