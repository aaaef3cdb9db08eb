/*
 * Contract for objects that can write their current state into a Bundle.
 */
package app.savedstate;

import android.os.Bundle;

public interface SaveableState {
    Bundle saveState();
}
