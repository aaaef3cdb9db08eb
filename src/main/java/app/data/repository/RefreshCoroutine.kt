/*
 * Clears the stored string setting by saving null through the settings repository.
 */
package app.data.repository

suspend fun refresh(repository: UserProvider) {
    repository.settingsRepository.saveString(null)
}
