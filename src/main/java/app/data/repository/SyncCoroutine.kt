/*
 * Delegates to the coordinator's sync and returns when that call returns.
 */
package app.data.repository

suspend fun runSync(coordinator: SyncService) {
    coordinator.sync()
}
