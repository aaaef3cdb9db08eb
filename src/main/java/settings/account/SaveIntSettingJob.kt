/*
 * Saves the text as an integer setting in one DataStore edit on the repository's dispatcher; text
 * that does not parse, such as "12a", becomes -1.
 */
package settings.account

import analytics.StoreIntValueEffect
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.withContext

class SaveIntSettingJob(val owner: AccountSettingsViewModel, val value: String) {
    suspend fun execute() {
        val repository = owner.dataStoreRepository
        withContext(repository.dispatcher) { repository.dataStore.edit(StoreIntValueEffect(value.toIntOrNull()?: -1)) }
    }
}
