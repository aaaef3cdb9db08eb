package com.jalrezo.masterapp.bluetooth.ui.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ble.device.FoundBluetoothDevice
import app.ble.gatt.BluetoothRepository
import app.bluetooth.ui.BluetoothDeviceAdapter
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import java.time.Duration

/** A3: with two instruments found, the sheet lists both and a tap connects the one tapped. */
@RunWith(RobolectricTestRunner::class)
class FoundDevicesSheetTest {

    private fun idle() {
        repeat(4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
    }

    @Test
    fun stoppingAScanThatFoundInstrumentsOpensTheSheet() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        val component = app.generatedComponent() as AppComponent
        runBlocking {
            (component.dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit {
                it[PreferenceKeys.firstAppStart] = false
                it[PreferenceKeys.userWasConnectedOnce] = true
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        BleInstrument(Kind.EASYDENS_1, "00:11:22:33:44:04", null).powerOn(app)
        BleInstrument(Kind.SMARTREF, "00:11:22:33:44:05", "SmartRef").powerOn(app)
        val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
        repository.startScan(false, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        repository.stopScan()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(R.id.foundDevicesDialog, activity.navController.currentDestination!!.id)
    }

    @Test
    fun sheetListsBothInstrumentsAndTheTappedOneConnects() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            settings.dataStore.edit {
                it[PreferenceKeys.firstAppStart] = false
                it[PreferenceKeys.userWasConnectedOnce] = true
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        val first = BleInstrument(Kind.EASYDENS_1, "00:11:22:33:44:01", null)
        val second = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:03", "SmartRef")
        first.powerOn(app)
        second.powerOn(app)
        val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
        repository.startScan(false, null)
        // The sheet is shown while the scan still runs (links not yet answered).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        val parent = activity.binding.navHost.getFragment<NavHostFragment>().childFragmentManager.fragments.first()
        val sheet = FoundBluetoothDevicesFragment()
        sheet.show(parent.childFragmentManager, null)
        // The list's diff runs on a background thread and lands on the main looper.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }

        val list = sheet.binding!!.listView
        val rows = (list.adapter as BluetoothDeviceAdapter).currentList.map { it as FoundBluetoothDevice }
        assertEquals(setOf(first.address, second.address), rows.map { it.bluetoothDevice.address }.toSet())

        val position = rows.indexOfFirst { it.bluetoothDevice.address == second.address }
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        assertTrue("the tapped instrument is asked for a link", second.acceptConnection())
        idle()
        val connected = repository.connectedDevices.single { it.bluetoothDevice.address == second.address }
        assertEquals(DeviceType.SMARTREF1, connected.type)
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }
}
