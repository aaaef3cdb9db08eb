/*
 * Parses the text as a long and saves it with StoreLongValueEffect in one DataStore edit; text
 * like "12a" passes null.
 */
package settings.account

import analytics.StoreLongValueEffect
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.withContext

class SaveLongSettingJob(val owner: AccountSettingsViewModel, val value: String) {
    suspend fun execute() {
        val repository = owner.dataStoreRepository
        withContext(repository.dispatcher) { repository.dataStore.edit(StoreLongValueEffect(value.toLongOrNull(), repository)) }
    }
}
