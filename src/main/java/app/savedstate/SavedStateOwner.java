/*
 * Lifecycle owner that also hands out a CheckBlacklistContinuation as its saved-state registry.
 */
package app.savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {
    CheckBlacklistContinuation getSavedStateRegistry();
}
