/*
 * Drives MainActivity's found-instruments sheet and connect screen with stub BLE instruments
 * powered on in the Robolectric app. Each test enables Bluetooth and takes the BluetoothRepository
 * from the app component. It then starts a scan and checks navigation, the sheet's list, and which
 * instruments are asked for a link. idle advances the main looper in steps with short real sleeps,
 * and choose taps rows by address. The sheet's emptyText view is the control clicked to connect
 * what is selected. Settings are primed first, either as started with an instrument once or with
 * firstAppStart stored as false.
 */
package com.jalrezo.masterapp.bluetooth.ui.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import androidx.datastore.preferences.core.edit
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import kotlinx.coroutines.runBlocking
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ble.device.FoundBluetoothDevice
import app.ble.gatt.BluetoothRepository
import app.bluetooth.ui.BluetoothDeviceAdapter
import app.di.AppComponent
import app.di.BaseApplication
import app.ui.binding.ItemListBinding
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import testutil.awaitLink
import testutil.enableBluetooth
import testutil.idleUntil
import testutil.startedWithInstrumentOnce
import java.time.Duration

/** A3: with two instruments found, the sheet lists both, and its connect button connects those selected. */
@RunWith(RobolectricTestRunner::class)
class FoundDevicesSheetTest {

    /**
     * Four rounds of one second of looper time plus 100 ms of real time. Together that is 4 s for
     * posted delays, and 400 ms for background threads to post back to the main looper.
     */
    private fun idle() {
        repeat(4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
    }

    /** Taps the sheet's rows of the given instruments. */
    private fun choose(sheet: FoundBluetoothDevicesFragment, vararg addresses: String) {
        val list = sheet.binding!!.listView
        // Rows come from the adapter's current list read as FoundBluetoothDevice. Positions are
        // matched by address, so an address with no row is skipped.
        val rows = (list.adapter as BluetoothDeviceAdapter).currentList.map { it as FoundBluetoothDevice }
        rows.indices.filter { rows[it].bluetoothDevice.address in addresses }.forEach { position ->
            list.scrollToPosition(position)
            // RecyclerView binds view holders only during layout, so the list is measured and laid
            // out at a fixed 1000 by 2000 after scrolling. Without this,
            // findViewHolderForAdapterPosition can return null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // Each tap is idled so the selection lands before the next row is tapped.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun stoppingAScanThatFoundInstrumentsOpensTheSheet() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val component = app.generatedComponent() as AppComponent
        startedWithInstrumentOnce(component.dataStoreRepositoryProvider.get() as SettingsRepository)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        BleInstrument(Kind.EASYDENS_1, "00:11:22:33:44:04", null).powerOn(app)
        BleInstrument(Kind.SMARTREF, "00:11:22:33:44:05", "SmartRef").powerOn(app)
        val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
        repository.startScan(false, null)
        // Each instrument is a different kind, and the looper runs 300 ms so the scan sees both
        // before it is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        // Stopping a scan that found instruments must navigate to foundDevicesDialog.
        repository.stopScan()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(R.id.foundDevicesDialog, activity.navController.currentDestination!!.id)
    }

    @Test
    fun aScanThatConnectsNothingByItselfOpensTheSheetWhenItsTimeIsUp() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val component = app.generatedComponent() as AppComponent
        startedWithInstrumentOnce(component.dataStoreRepositoryProvider.get() as SettingsRepository)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        BleInstrument(Kind.EASYDENS_1, "00:11:22:33:44:07", null).powerOn(app)
        (component.sessionRepositoryProvider.get() as BluetoothRepository).startScan(false, null)

        // There is no stopScan here, so the scan must open the sheet by itself once its time runs
        // out.
        idleUntil("the sheet opens") { activity.navController.currentDestination?.id == R.id.foundDevicesDialog }
    }

    /** The connect screen of a start before any instrument was connected leaves for the measure screen once its Connect button connected one. */
    @Test
    fun connectScreenGivesWayToTheMeasureScreenOnceAnInstrumentIsConnected() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val component = app.generatedComponent() as AppComponent
        // firstAppStart is stored as false before the activity starts; the nav host's first child
        // is then expected to be ConnectFragment.
        runBlocking { (component.dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:08", "12345678").apply { powerOn(app) }
        (activity.binding.navHost.getFragment<NavHostFragment>().childFragmentManager.fragments.first() as ConnectFragment).binding.connectButton.performClick()
        // acceptConnection returning true means the Connect button asked this instrument for a
        // link. awaitLink then waits until the repository holds it.
        assertTrue(instrument.acceptConnection())
        awaitLink(component.sessionRepositoryProvider.get() as BluetoothRepository, instrument)

        idleUntil("the measure screen shows") { activity.navController.currentDestination?.id == R.id.measureRootFragment }
    }

    /** A3: on the first start's connect screen, Connect with no instrument on pulses the image, and the screen settles once the scan ended. */
    @Test
    fun connectWithNoInstrumentOnLetsTheScreenSettleAfterTheScan() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        runBlocking { ((app.generatedComponent() as AppComponent).dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val screen = testutil.all(activity.supportFragmentManager).filterIsInstance<ConnectFragment>().single()
        screen.binding.connectButton.performClick()
        // After 600 ms of looper time with the scan running, the image container's alpha must be
        // below 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue("the image pulses while the scan runs", screen.binding.connectImageContainer.alpha < 1f)
        val repository = (app.generatedComponent() as AppComponent).sessionRepositoryProvider.get() as BluetoothRepository
        // A non-null connectionState marks the end of the scan. The screen must then stay on
        // connectFragment with its alpha back to exactly 1.
        idleUntil("the scan ends") { repository.connectionState.value != null }
        idle()
        assertEquals(R.id.connectFragment, activity.navController.currentDestination!!.id)
        assertEquals("the image rests once the scan ended", 1f, screen.binding.connectImageContainer.alpha, 0f)
    }

    @Test
    fun sheetShowsTheEmptyTextOnceNoFoundInstrumentIsLeft() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val component = app.generatedComponent() as AppComponent
        startedWithInstrumentOnce(component.dataStoreRepositoryProvider.get() as SettingsRepository)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val instrument = BleInstrument(Kind.EASYDENS_1, "00:11:22:33:44:06", null)
        instrument.powerOn(app)
        val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
        repository.startScan(false, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        repository.stopScan()
        idle()
        // The fragment is looked up again on each call, since every navigate to the sheet shows a
        // new instance.
        fun sheet() = activity.binding.navHost.getFragment<NavHostFragment>().childFragmentManager.fragments.last() as FoundBluetoothDevicesFragment
        choose(sheet(), instrument.address)
        // Tapping emptyText with the instrument chosen asks it for a link.
        sheet().binding!!.emptyText.performClick()

        // The only found instrument links and drops the link, which takes it off the found list.
        assertTrue(instrument.acceptConnection())
        awaitLink(repository, instrument)
        // Reopened while the link is up, the sheet still has a row, so its empty view must be
        // gone.
        activity.navController.navigate(R.id.action_global_foundDevicesDialog)
        idle()
        val binding = sheet().binding as ItemListBinding
        assertEquals(View.GONE, binding.emptyView.visibility)
        instrument.disconnect()
        idle()
        // Waits until the stub has settled and the empty view shows. Then the text must be the
        // no-devices string and the list must be hidden.
        idleUntil("the sheet shows its empty text") { instrument.settled() && binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.emptyView.visibility)
        assertEquals(app.getString(R.string.found_bluetooth_devices_no_devices), binding.emptyView.text.toString())
        assertEquals(View.GONE, binding.listView.visibility)
    }

    @Test
    fun choosingOneOfTwoFoundInstrumentsConnectsOnlyThatOne() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val component = app.generatedComponent() as AppComponent
        startedWithInstrumentOnce(component.dataStoreRepositoryProvider.get() as SettingsRepository)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val chosen = BleInstrument(Kind.EASYDENS_1, "00:11:22:33:44:09", null).apply { powerOn(app) }
        val other = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:0A", "SmartRef").apply { powerOn(app) }
        val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
        repository.startScan(false, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        repository.stopScan()
        idle()
        val sheet = activity.binding.navHost.getFragment<NavHostFragment>().childFragmentManager.fragments.last() as FoundBluetoothDevicesFragment

        // Only the first instrument's row is tapped before emptyText starts the connection.
        choose(sheet, chosen.address)
        sheet.binding!!.emptyText.performClick()
        idle()
        assertTrue("the chosen instrument is asked for a link", chosen.acceptConnection())
        awaitLink(repository, chosen)
        // acceptConnection returning false means the other stub was never asked to link, and
        // connectedDevices must hold only the chosen address.
        assertFalse("the other found instrument is not asked for a link", other.acceptConnection())
        assertEquals(listOf(chosen.address), repository.connectedDevices.map { it.bluetoothDevice.address })
    }

    @Test
    fun sheetConnectsAllSelectedInstruments() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        startedWithInstrumentOnce(settings)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        val first = BleInstrument(Kind.EASYDENS_1, "00:11:22:33:44:01", null)
        val second = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:03", "SmartRef")
        first.powerOn(app)
        second.powerOn(app)
        val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
        repository.startScan(false, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        // The sheet is opened while the scan still runs, so its list fills while it is showing.
        activity.navController.navigate(R.id.action_global_foundDevicesDialog)
        // The list's diff runs on a background thread and lands on the main looper.
        fun shown() = activity.binding.navHost.getFragment<NavHostFragment>().childFragmentManager.fragments.last() as? FoundBluetoothDevicesFragment
        // Polls every 50 ms until the adapter holds two rows. as? keeps the check false while
        // another fragment is still last.
        idleUntil("the list shows both instruments", Duration.ofMillis(50)) { (shown()?.binding?.listView?.adapter as BluetoothDeviceAdapter?)?.currentList?.size == 2 }
        val sheet = shown()!!

        val rows = (sheet.binding!!.listView.adapter as BluetoothDeviceAdapter).currentList.map { it as FoundBluetoothDevice }
        assertEquals(setOf(first.address, second.address), rows.map { it.bluetoothDevice.address }.toSet())
        choose(sheet, first.address, second.address)
        // With both rows selected, the connect view must be enabled.
        assertTrue(sheet.binding!!.emptyText.isEnabled)

        sheet.binding!!.emptyText.performClick()
        idle()
        assertTrue("the first selected instrument is asked for a link", first.acceptConnection())
        assertTrue("the second selected instrument is asked for a link", second.acceptConnection())
        awaitLink(repository, first)
        awaitLink(repository, second)
        idle()
        assertEquals(setOf(first.address, second.address), repository.connectedDevices.map { it.bluetoothDevice.address }.toSet())
        // The connected types must be ED1 and SMARTREF1, matching the EASYDENS_1 and SMARTREF
        // stubs.
        assertEquals(setOf(DeviceType.ED1, DeviceType.SMARTREF1), repository.connectedDevices.map { it.type }.toSet())
        // The sheet must have closed once the links were made.
        assertTrue(activity.navController.currentDestination!!.id != R.id.foundDevicesDialog)

        // Opened again, the sheet starts with nothing selected, so its connect button is off.
        activity.navController.navigate(R.id.action_global_foundDevicesDialog)
        idle()
        val reopened = activity.binding.navHost.getFragment<NavHostFragment>().childFragmentManager.fragments.last() as FoundBluetoothDevicesFragment
        // A fresh sheet has no selection, so emptyText must be disabled.
        assertFalse(reopened.binding!!.emptyText.isEnabled)
    }
}
