package settings.account

import analytics.StoreLongValueEffect
import kotlinx.coroutines.withContext

class ResetSettingJob(val owner: AccountSettingsViewModel) {
    suspend fun execute() {
        val repository = owner.dataStoreRepository
        // Stores null, as SaveLongSettingJob does for unparseable text.
        withContext(repository.dispatcher, StoreLongValueEffect(null, repository))
    }
}
