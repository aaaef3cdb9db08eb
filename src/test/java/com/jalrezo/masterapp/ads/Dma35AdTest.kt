/*
 * Checks that one reading from a connected instrument, on top of 49 recorded free measurements,
 * opens the DMA 35 ad sheet. It also checks that the sheet's icon returns to the measure screen.
 * Settings are seeded through the app's component before MainActivity starts. Then a stub BLE
 * instrument is connected and a value is read from the measure screen.
 */
package com.jalrezo.masterapp.ads

import analytics.SettingsRepository
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import app.measure.setFreeMeasurements
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import testutil.all
import testutil.connect
import testutil.enableBluetooth
import testutil.idle
import testutil.idleUntil
import testutil.measureScreen
import testutil.readValues
import testutil.startedWithInstrumentOnce

/** The fiftieth measurement within 30 days without pro features opens the DMA 35 sheet; its icon closes it. */
@RunWith(RobolectricTestRunner::class)
class Dma35AdTest {

    @Test
    fun fiftiethFreeMeasurementOpensTheAdSheet() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        startedWithInstrumentOnce(settings)
        val now = System.currentTimeMillis()
        // Stores 49 timestamps one minute apart, from 1 to 49 minutes ago, as strings. All lie
        // well inside 30 days, so the reading below is the fiftieth.
        runBlocking { settings.setFreeMeasurements((1..49).map { (now - it * 60_000L).toString() }) }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The stub reports this density when the measure screen reads its values.
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply { density = 1.0456 }
        assertTrue(connect(app, component, instrument))
        readValues(measureScreen(activity), instrument)
        idleUntil("the ad sheet opens") { activity.navController.currentDestination!!.id == R.id.dma35AdDialog }

        val sheet = all(activity.supportFragmentManager).filterIsInstance<Dma35AdFragment>().single()
        // binding is nullable, so !! fails the test if the sheet has no view.
        sheet.binding!!.icon.performClick()
        idle()
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)
    }
}
