package com.jalrezo.masterapp.settings.devicesettings

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import java.time.Duration

/** A8: manage devices lists the connected instrument, opens its settings, and removing it forgets it. */
@RunWith(RobolectricTestRunner::class)
class ManageDevicesScreenTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val bluetooth get() = component.sessionRepositoryProvider.get() as BluetoothRepository
    private val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:08", "12345678")
    private val host = NavHostFragment()

    private fun idle() {
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
    }

    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun click(view: View, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text)
            if (texts != null && texts.any { it.text == text }) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        var node: SemanticsNode? = find(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)
            ?: throw AssertionError("no '$text' on screen")
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Connects the stand-in (unless [connect] is false), then goes from the settings to manage devices. */
    private fun openManageDevices(connect: Boolean = true): ManageDevicesComposeFragment {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            settings.dataStore.edit {
                it[PreferenceKeys.firstAppStart] = false
                it[PreferenceKeys.userWasConnectedOnce] = true
                it[PreferenceKeys.usedEasyDensGenTwo] = true
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        instrument.powerOn(app)
        if (connect) {
            bluetooth.startScan(true, null)
            assertTrue(instrument.acceptConnection())
            idle()
        }

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.setGraph(R.navigation.settings)
        host.navController.navigate(R.id.action_settingsFragment_to_manageDevicesFragment)
        idle()
        return host.childFragmentManager.primaryNavigationFragment as ManageDevicesComposeFragment
    }

    @Test
    fun connectedInstrumentOpensItsSettingsAndRemovingItForgetsIt() {
        val screen = openManageDevices()
        // The EasyDens row shows the instrument as connected; a tap opens that instrument's settings.
        click(screen.requireView(), app.getString(R.string.settings_connected))
        val settings = host.childFragmentManager.primaryNavigationFragment as EasyDens2SettingsFragment
        assertEquals(instrument.address, settings.deviceInfo.deviceAddress)
        assertNotNull(runBlocking { bluetooth.dataStore.get(instrument.address) })

        settings.binding.buttonContainer.performClick()
        idle()

        assertNull(runBlocking { bluetooth.dataStore.get(instrument.address) })
        assertTrue(bluetooth.connectedDevicesLiveData.value.orEmpty().none { it.bluetoothDevice.address == instrument.address })
    }

    @Test
    fun connectOnTheEasyDensRowConnectsTheInstrument() {
        val screen = openManageDevices(connect = false)
        click(screen.requireView(), app.getString(R.string.settings_connect))
        assertTrue(instrument.acceptConnection())
        idle()

        assertTrue(bluetooth.connectedDevicesLiveData.value.orEmpty().any { it.bluetoothDevice.address == instrument.address })
        // The row now shows the instrument connected, and a tap opens its settings.
        click(screen.requireView(), app.getString(R.string.settings_connected))
        assertTrue(host.childFragmentManager.primaryNavigationFragment is EasyDens2SettingsFragment)
    }
}
