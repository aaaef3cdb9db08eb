/*
 * Writes the chosen cloud environment in one DataStore edit on the repository's dispatcher,
 * passing StoreCloudEnvironmentEffect cast to the suspend transform type that edit takes.
 */
package settings.account

import analytics.StoreCloudEnvironmentEffect
import com.jalrezo.masterapp.data.network.CloudEnvironment
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.MutablePreferences

class SaveCloudEnvironmentJob(val owner: AccountSettingsViewModel, val environment: CloudEnvironment) {
    suspend fun execute() {
        val repository = owner.dataStoreRepository
        withContext(repository.dispatcher) { repository.dataStore.edit(StoreCloudEnvironmentEffect(environment, null) as suspend (MutablePreferences) -> Unit) }
    }
}
