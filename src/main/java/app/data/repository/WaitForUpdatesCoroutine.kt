/*
 * Saves null as the settings string, identical in effect to refresh.
 */
package app.data.repository

suspend fun waitForUpdates(repository: UserProvider) {
    repository.settingsRepository.saveString(null)
}
