package com.jalrezo.masterapp.debug.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.openSettingsTab
import testutil.shownPage
import java.time.Duration

/** A24: ten taps on the settings entry open the debug screen; its switches store their flags and its rows open its screens. */
@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun tenTapsOpenDebugScreenAndSwitchStoresFlag() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository

        val activity = openSettingsTab(component)
        val settingsFragment = activity.shownPage() as SettingsFragment
        repeat(9) { settingsFragment.binding.fieldLabel.performClick() }
        idle()
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
        settingsFragment.binding.fieldLabel.performClick()
        idle()
        assertEquals(R.id.debugFragment, activity.navController.currentDestination!!.id)

        val debug = activity.shownPage() as DebugFragment
        assertEquals(false, runBlocking { settings.showTemperatureUnit.first() })
        debug.binding.enabledSwitch.performClick()
        idle()
        assertEquals(true, runBlocking { settings.dataStore.data.first()[PreferenceKeys.detailedMeasurement] })

        debug.binding.rangeField.root.performClick()
        idle()
        assertEquals(R.id.debugRegisterDeviceFragment, activity.navController.currentDestination!!.id)
    }
}
