package com.jalrezo.masterapp.debug.logs.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.navigation.fragment.NavHostFragment
import app.data.model.Log2
import app.di.AppComponent
import app.di.BaseApplication
import app.feed.LogRepository
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A24: the logs screen of the debug menu lists the app's logs and its menu deletes them. */
@RunWith(RobolectricTestRunner::class)
class LogsScreenTest {

    @Test
    fun logsScreenListsTheLogsAndDeletesThem() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        (component.logRepositoryProvider.get() as LogRepository).log("Scale calibrated", LogLevel.info, "LogsScreenTest")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navController.navigate(R.id.settings)
        activity.navController.navigate(R.id.logsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.logsFragment, activity.navController.currentDestination!!.id)
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val fragment = host.childFragmentManager.primaryNavigationFragment as LogsFragment
        /** The messages the list shows, once [until] holds for them. */
        fun listed(until: (List<String>) -> Boolean): List<String> {
            var messages = emptyList<String>()
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                messages = fragment.recyclerViewAdapter.currentList.map { (it as Log2).message }
                if (until(messages)) return messages
                Thread.sleep(20)
            }
            return messages
        }
        var messages = listed { it.any { message -> "Scale calibrated" in message } }
        assertTrue(messages.toString(), messages.any { "Scale calibrated" in it })
        assertTrue(StartApp.screenText(activity.window.decorView).toString(), messages.first() in StartApp.screenText(activity.window.decorView))

        assertTrue(shadowOf(activity).clickMenuItem(R.id.delete))
        messages = listed { it.none { message -> "Scale calibrated" in message } }
        assertFalse(messages.toString(), messages.any { "Scale calibrated" in it })
    }
}
