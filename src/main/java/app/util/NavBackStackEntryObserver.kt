package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/**
 * Hands the result stored under [key] in the entry's saved state to [callback] once the entry is
 * resumed, and removes it so it is delivered only once.
 */
class NavBackStackEntryObserver<T>(
    private val backStackEntry: NavBackStackEntry,
    private val key: String,
    private val callback: (T?) -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val handle = backStackEntry.savedStateHandle
        if (event == Lifecycle.Event.ON_RESUME && handle.contains(key)) {
            callback(handle.remove<T>(key))
        }
    }
}
