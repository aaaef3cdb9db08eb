/*
 * Extension on the settings fragment that saves a theme choice through the preferences DataStore
 * held by its view model's repository.
 */
package app.settings

import analytics.StoreModeEffect
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

// Stores the chosen theme, running the store step on the repository's dispatcher.
suspend fun SettingsFragment.applyTheme(theme: AppTheme) {
    val dataStoreRepository = viewModel.dataStoreRepository
    // The edit block is a StoreModeEffect built from the theme and null, cast to the lambda type
    // that edit expects.
    @Suppress("UNCHECKED_CAST")
    withContext(dataStoreRepository.dispatcher) { dataStoreRepository.dataStore.edit(StoreModeEffect(theme, null) as suspend (MutablePreferences) -> Unit) }
}
