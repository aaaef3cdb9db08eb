/*
 * Mutable holder pairing an arbitrary value with a ViewModelStore.
 */
package app.activity;

import androidx.lifecycle.ViewModelStore;

public final class StateHolder {
    public Object value;
    public ViewModelStore store;
}
