package app.di

import preferences.edit
import settings.MainViewModelPreferencesEdit

suspend fun MainViewModel.resetDataStoreCoroutine() {
    // Uses the same fixed arguments, 2 and null, as the other preference edits.
    dataStoreRepository.dataStore.edit(MainViewModelPreferencesEdit(2, null))
}
