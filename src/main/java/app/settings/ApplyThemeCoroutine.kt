package app.settings

import analytics.StoreModeEffect
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.settings.views.SettingsFragment
import concurrency.AwaitUtil

// Stores the chosen theme, running the store step on the repository's dispatcher.
suspend fun SettingsFragment.applyTheme(theme: AppTheme) {
    val viewModel = viewModel
    val dataStoreRepository = viewModel.dataStoreRepository
    // The store effect is run on the repository's dispatcher, not on the caller's context.
    AwaitUtil.runWith(dataStoreRepository.dispatcher, StoreModeEffect(theme, null))
}
