/*
 * Navigation arguments for the connect-instruments screen, holding one required InstrumentType.
 * fromBundle checks that the key exists, that InstrumentType can be kept in a Bundle and that the
 * stored value is not null, throwing a different exception for each failure; equality compares the
 * instrument by reference.
 */
package app.devices;

import android.os.Bundle;
import android.os.Parcelable;

import app.capture.CaptureUtils;

import com.jalrezo.masterapp.enums.InstrumentType;

import java.io.Serializable;

public final class ConnectInstrumentsFragmentArgs implements androidx.navigation.NavArgs {
    public final InstrumentType instrument;

    public ConnectInstrumentsFragmentArgs(InstrumentType instrument) {
        this.instrument = instrument;
    }

    public static ConnectInstrumentsFragmentArgs fromBundle(Bundle bundle) {
        InstrumentType type;
        // A missing key is an error, not a default: no fallback value exists for instrument.
        if (!CaptureUtils.hasBundleKey(bundle, "bundle", ConnectInstrumentsFragmentArgs.class, "instrument")) {
            throw new IllegalArgumentException("Required argument \"instrument\" is missing and does not have an android:defaultValue");
        }
        // The test looks only at InstrumentType's declared interfaces, so it resolves the same way
        // on every call; the else branch throws before the Bundle is read.
        if (Parcelable.class.isAssignableFrom(InstrumentType.class) || Serializable.class.isAssignableFrom(InstrumentType.class)) {
            // A value of another type stored under this key fails the cast with
            // ClassCastException.
            type = (InstrumentType) bundle.get("instrument");
        } else {
            throw new UnsupportedOperationException(InstrumentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key that is present but holds null is rejected separately from a missing key.
        if (type != null) {
            return new ConnectInstrumentsFragmentArgs(type);
        }
        throw new IllegalArgumentException("Argument \"instrument\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        ConnectInstrumentsFragmentArgs that = (ConnectInstrumentsFragmentArgs) object;
        return this.instrument == that.instrument;
    }

    @Override
    public int hashCode() {
        // Depends on instrument being non-null, which fromBundle enforces; a direct constructor
        // call with null would throw here.
        return this.instrument.hashCode();
    }

    @Override
    public String toString() {
        return "ConnectInstrumentsFragmentArgs(instrument=" + this.instrument + ")";
    }
}
