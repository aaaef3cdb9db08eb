package app.activity;

import androidx.lifecycle.I0_2;

/**
 * Mutable holder pairing a value with an I0_2; fields are written directly.
 */
public final class StateHolder {
    public Object value;
    public I0_2 store;
}
