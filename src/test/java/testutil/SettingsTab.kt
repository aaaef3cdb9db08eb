/*
 * Set-up shared by the screen tests of the settings tab: the main screen opened on the settings tab,
 * the page shown, and rows opened by their text.
 */
package testutil

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

private fun idleSecond() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Starts the main screen past the first start and opens the settings tab; [more] sets further keys first. */
fun openSettingsTab(component: AppComponent, more: (MutablePreferences) -> Unit = {}): MainActivity {
    val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
    runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false; more(it) } }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idleSecond()
    activity.navController.navigate(R.id.settings)
    idleSecond()
    return activity
}

/** The page the main screen's navigation shows now. */
fun MainActivity.shownPage(): Fragment =
    supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.primaryNavigationFragment!!

/** Taps the row that shows [text] and gives the page it opens a second. */
fun MainActivity.openRow(text: String) {
    click(window.decorView, text)
    idleSecond()
}

