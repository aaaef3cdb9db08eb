package settings.account

import analytics.StoreIntValueEffect
import kotlinx.coroutines.withContext

class SaveIntSettingJob(val owner: AccountSettingsViewModel, val value: String) {
    suspend fun execute() {
        val repository = owner.dataStoreRepository
        // Empty or non-numeric text is stored as -1. For example, "12" stores 12 and "abc" stores
        // -1.
        withContext(repository.dispatcher, StoreIntValueEffect(value.toIntOrNull()?: -1))
    }
}
