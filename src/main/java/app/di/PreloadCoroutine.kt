package app.di

import com.jalrezo.masterapp.MainActivity
import preferences.edit
import settings.MainActivityPreferencesEdit

// Applies the activity's preferences edit to the data store.
suspend fun MainActivity.preloadCoroutine() {
    // Uses the same fixed arguments, 2 and null, as the other preference edits here.
    dataStoreRepository.dataStore.edit(MainActivityPreferencesEdit(2, null))
}
