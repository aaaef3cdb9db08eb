package app.di

import analytics.PreferenceKeys
import androidx.datastore.preferences.core.edit

suspend fun MainViewModel.resetDataStoreCoroutine() {
    // The intro has been shown: later starts skip it.
    dataStoreRepository.dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
}
