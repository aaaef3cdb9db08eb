package com.jalrezo.masterapp.debug.trigger_error.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import app.ble.gatt.BluetoothRepository
import app.data.repository2.LogRepositoryImpl
import app.ui.binding.ElementButtonsBinding
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.debug.trigger_warning.views.CalnoTorFragment
import com.jalrezo.masterapp.debug.views.DebugFragment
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

/** A24: the debug screen's trigger rows open their screens; a tapped error or warning goes to the connected SmartRef and is logged. */
@RunWith(RobolectricTestRunner::class)
class TriggerErrorTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private lateinit var component: AppComponent
    private lateinit var activity: MainActivity
    private lateinit var smartRef: BleInstrument

    /** Starts the app with a SmartRef connected and opens the debug screen's row [row]. */
    private fun openDebugRow(row: (DebugFragment) -> android.view.View): Fragment {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        Shadow.extract<ShadowBluetoothAdapter>((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
        smartRef = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:03", "SmartRef")
        smartRef.powerOn(app)
        repository.startScan(true, null)
        assertTrue(smartRef.acceptConnection())
        idle()
        activity.navController.navigate(R.id.settings)
        idle()
        activity.navController.navigate(R.id.debugFragment)
        idle()
        val host = host()
        row(host.childFragmentManager.primaryNavigationFragment as Fragment as DebugFragment).performClick()
        idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun host() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    private fun logged(text: String): Boolean {
        val logs = component.logRepositoryProvider.get() as LogRepositoryImpl
        return runBlocking { logs.flush(); logs.logDao.getAll() }.any { it.toString().contains(text) }
    }

    @Test
    fun triggerRowsSendAndLogTheirCodes() {
        val trigger = openDebugRow { it.binding.extraField2.root } as TriggerErrorFragment
        assertEquals(R.id.triggerErrorFragment, activity.navController.currentDestination!!.id)
        var commands = smartRef.received.size
        (trigger.binding as ElementButtonsBinding).firstButton.performClick()
        idle()
        assertEquals(commands + 1, smartRef.received.size)
        assertTrue(logged("Trigger error: 101000"))

        activity.navController.navigateUp()
        idle()
        (host().childFragmentManager.primaryNavigationFragment as Fragment as DebugFragment).binding.extraField3.root.performClick()
        idle()
        assertEquals(R.id.calnoTorFragment, activity.navController.currentDestination!!.id)
        val warning = host().childFragmentManager.primaryNavigationFragment as CalnoTorFragment
        commands = smartRef.received.size
        warning.binding.mFirstSwitch.performClick()
        idle()
        warning.binding.root.performClick()
        idle()
        assertEquals(commands + 1, smartRef.received.size)
        assertTrue(logged("Trigger warning: 210001"))
    }
}
