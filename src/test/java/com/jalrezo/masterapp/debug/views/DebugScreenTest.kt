package com.jalrezo.masterapp.debug.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A24: ten taps on the settings entry open the debug screen; its switches store their flags and its rows open its screens. */
@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun tenTapsOpenDebugScreenAndSwitchStoresFlag() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val settings = (app.generatedComponent() as AppComponent).dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.settings)
        idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val settingsFragment = host.childFragmentManager.primaryNavigationFragment as Fragment as SettingsFragment
        repeat(9) { settingsFragment.binding.fieldLabel.performClick() }
        idle()
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
        settingsFragment.binding.fieldLabel.performClick()
        idle()
        assertEquals(R.id.debugFragment, activity.navController.currentDestination!!.id)

        val debug = host.childFragmentManager.primaryNavigationFragment as DebugFragment
        assertEquals(false, runBlocking { settings.showTemperatureUnit.first() })
        debug.binding.enabledSwitch.performClick()
        idle()
        assertEquals(true, runBlocking { settings.dataStore.data.first()[PreferenceKeys.detailedMeasurement] })

        debug.binding.rangeField.root.performClick()
        idle()
        assertEquals(R.id.debugRegisterDeviceFragment, activity.navController.currentDestination!!.id)
    }
}
