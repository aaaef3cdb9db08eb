package settings.account

import analytics.StoreCloudEnvironmentEffect
import com.jalrezo.masterapp.data.network.CloudEnvironment
import kotlinx.coroutines.withContext

class SaveCloudEnvironmentJob(val owner: AccountSettingsViewModel, val environment: CloudEnvironment) {
    suspend fun execute() {
        val repository = owner.dataStoreRepository
        // execute suspends until StoreCloudEnvironmentEffect finishes on the repository's
        // dispatcher.
        withContext(repository.dispatcher, StoreCloudEnvironmentEffect(environment))
    }
}
