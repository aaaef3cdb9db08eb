/*
 * Saves the density typed into the settings view model's field, then syncs user preferences, asks
 * for a sync and emits success. It returns without emitting anything if the field is null or
 * cannot be parsed.
 */
package app.viewmodel

import analytics.StoreStoredFloatEffect
import androidx.lifecycle.LiveDataScope
import app.ui.devices.Resource
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.util.parseDecimal

class DensityConversionJob(
    private val outerViewModel: SettingsSyncViewModel
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: LiveDataScope<Resource<Unit>>) {
        val syncDensity = outerViewModel.syncClient.get() ?: return
        val parsedDensity = syncDensity.parseDecimal()?.toFloat() ?: return
        // DataStore edit suspends until the write completes, so both sync calls below run only
        // after the new float is stored.
        outerViewModel.dataStoreRepository.dataStore.edit(StoreStoredFloatEffect(parsedDensity, null) as suspend (MutablePreferences) -> Unit)
        outerViewModel.syncService.syncUserPreferences()
        outerViewModel.syncService.requestSync()
        scope.emit(Resource.success(Unit))

    }
}
