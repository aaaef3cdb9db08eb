/*
 * Tests the manage-devices screen with a BleInstrument under Robolectric. openManageDevices
 * prepares the settings store with usedEasyDensGenTwo set and builds MainActivity. It then either
 * connects the instrument or only powers it on, hosts the settings graph in its own
 * NavHostFragment and navigates to ManageDevicesComposeFragment. One test opens the connected
 * instrument's settings and removes it, checking that the repository, its data store and the
 * connected-devices list all drop the address. The other connects from the row and then opens the
 * settings.
 */
package com.jalrezo.masterapp.settings.devicesettings

import analytics.PreferenceKeys
import analytics.SettingsRepository
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ble.gatt.BluetoothRepository
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import testutil.awaitLink
import testutil.enableBluetooth
import testutil.idle
import testutil.idleUntil
import testutil.startedWithInstrumentOnce
import testutil.tapText

/** A8: manage devices lists the connected instrument, opens its settings, and removing it forgets it. */
@RunWith(RobolectricTestRunner::class)
class ManageDevicesScreenTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    /**
     * A getter, so each read asks the provider again rather than keeping one repository in the
     * field.
     */
    private val bluetooth get() = component.sessionRepositoryProvider.get() as BluetoothRepository
    private val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:08", "12345678")
    private val host = NavHostFragment()

    /** Connects the stand-in (unless [connect] is false), then goes from the settings to manage devices. */
    private fun openManageDevices(connect: Boolean = true): ManageDevicesComposeFragment {
        enableBluetooth(app)
        startedWithInstrumentOnce(component.dataStoreRepositoryProvider.get() as SettingsRepository) {
            it[PreferenceKeys.usedEasyDensGenTwo] = true
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Without a connection the instrument is only powered on, so the row offers connect
        // instead of showing connected.
        if (connect) assertTrue(testutil.connect(app, component, instrument)) else instrument.powerOn(app)

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // Setting the graph at its default start and then following the action lets manage devices
        // open from the settings screen.
        host.navController.setGraph(R.navigation.settings)
        host.navController.navigate(R.id.action_settingsFragment_to_manageDevicesFragment)
        idle()
        return host.childFragmentManager.primaryNavigationFragment as ManageDevicesComposeFragment
    }

    @Test
    fun connectedInstrumentOpensItsSettingsAndRemovingItForgetsIt() {
        val screen = openManageDevices()
        // The EasyDens row shows the instrument as connected; a tap opens that instrument's settings.
        tapText(screen.requireView(), app.getString(R.string.settings_connected))
        val settings = host.childFragmentManager.primaryNavigationFragment as EasyDens2SettingsFragment
        // The settings fragment must be for this instrument, and the repository's data store must
        // hold an entry under its address before removal.
        assertEquals(instrument.address, settings.deviceInfo.deviceAddress)
        assertNotNull(runBlocking { bluetooth.dataStore.get(instrument.address) })

        // buttonContainer starts the removal; the wait ends only once the instrument has settled,
        // the repository no longer finds the device and the stored entry is gone.
        settings.binding.buttonContainer.performClick()
        idle()
        idleUntil("the instrument is forgotten") {
            instrument.settled() && bluetooth.findDeviceByAddress(instrument.address) == null &&
                runBlocking { bluetooth.dataStore.get(instrument.address) } == null
        }

        assertNull(runBlocking { bluetooth.dataStore.get(instrument.address) })
        assertTrue(bluetooth.connectedDevicesLiveData.value.orEmpty().none { it.bluetoothDevice.address == instrument.address })
    }

    @Test
    fun connectOnTheEasyDensRowConnectsTheInstrument() {
        val screen = openManageDevices(connect = false)
        tapText(screen.requireView(), app.getString(R.string.settings_connect))
        // The tap starts connecting; acceptConnection answers it and awaitLink waits until the
        // repository has the link.
        assertTrue(instrument.acceptConnection())
        awaitLink(bluetooth, instrument)
        idle()

        assertTrue(bluetooth.connectedDevicesLiveData.value.orEmpty().any { it.bluetoothDevice.address == instrument.address })
        // The row now shows the instrument connected, and a tap opens its settings.
        tapText(screen.requireView(), app.getString(R.string.settings_connected))
        assertTrue(host.childFragmentManager.primaryNavigationFragment is EasyDens2SettingsFragment)
    }
}
