/*
 * Lifecycle owner that also exposes a ValueState through getOnBackPressedDispatcher.
 */
package app.activity;

import androidx.lifecycle.LifecycleOwner;

public interface BackPressedOwner extends LifecycleOwner {
    ValueState getOnBackPressedDispatcher();
}
