package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/**
 * Detaches [observer] from the back-stack entry when the observed view lifecycle is destroyed.
 */
class BackStackEntryLifecycleObserver(
    private val backStackEntry: NavBackStackEntry,
    private val observer: LifecycleEventObserver,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            backStackEntry.lifecycle.removeObserver(observer)
        }
    }
}
