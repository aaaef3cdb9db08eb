/*
 * Builds a DeviceRepository over a fresh DiskCache from the scope's device manager and hands it
 * with the scope to CoroutineLauncher.launch; each call builds new instances.
 */
package app.poll

import app.brewing.AppState
import app.devices3.DeviceRepository
import app.diskcache.DiskCache
import app.pointer.PointerInputScope

class StateObserver(
    private val activeApp: AppState,
    private val constraintsHandler: ConstraintsHandler,
) {

    suspend operator fun invoke(scope: PointerInputScope) {
        val diskCache = DiskCache(AppContextBridge.get(scope).deviceManager)
        val repository = DeviceRepository(activeApp, diskCache, constraintsHandler = constraintsHandler)
        CoroutineLauncher.launch(scope, repository)
    }
}
