/*
 * Suspends until the app's sync service finishes a `sync()` call.
 */
package app.di

import com.jalrezo.masterapp.MasterApp

internal suspend fun triggerSyncCoroutine(app: MasterApp) {
    app.syncService.sync()
}
