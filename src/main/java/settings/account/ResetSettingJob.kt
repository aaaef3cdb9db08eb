/*
 * Applies StoreLongValueEffect with a null value and the repository as one DataStore edit, run on
 * the repository's own dispatcher.
 */
package settings.account

import analytics.StoreLongValueEffect
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.withContext

class ResetSettingJob(val owner: AccountSettingsViewModel) {
    suspend fun execute() {
        val repository = owner.dataStoreRepository
        withContext(repository.dispatcher) { repository.dataStore.edit(StoreLongValueEffect(null, repository)) }
    }
}
