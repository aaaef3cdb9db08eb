/*
 * Checks that the theme saved in the preferences store sets the default night mode when the
 * application starts. Before anything is stored the mode must be follow-system; after dark is
 * written and onCreate runs again it must be MODE_NIGHT_YES, and after light it must be
 * MODE_NIGHT_NO.
 */
package com.jalrezo.masterapp

import analytics.StoreModeEffect
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.jalrezo.masterapp.enums.AppTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A23: the theme the settings store is the night mode the app starts with. */
@RunWith(RobolectricTestRunner::class)
class ThemeSettingTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun storedThemeAppliesAtStart() {
        val app = MasterApp.instance
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

        runBlocking {
            // StoreModeEffect is cast to the edit transform type, which is the cast the
            // UNCHECKED_CAST suppression covers; runBlocking makes sure the write has finished
            // before onCreate reads it.
            app.dataStoreRepository.dataStore.edit(StoreModeEffect(AppTheme.dark, null) as suspend (MutablePreferences) -> Unit)
        }
        // Calling onCreate again on the same application instance makes it read the stored theme
        // the way a fresh start would.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        runBlocking {
            app.dataStoreRepository.dataStore.edit(StoreModeEffect(AppTheme.light, null) as suspend (MutablePreferences) -> Unit)
        }
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
