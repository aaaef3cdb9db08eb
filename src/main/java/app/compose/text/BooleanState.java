/*
 * A Compose State that always returns, boxed, the boolean it was built with.
 */
package app.compose.text;

import androidx.compose.runtime.State;

public final class BooleanState implements State {

    public final boolean enabled;

    public BooleanState(boolean bool) {
        this.enabled = bool;
    }

    @Override
    public final Object getValue() {
        return this.enabled;
    }
}
