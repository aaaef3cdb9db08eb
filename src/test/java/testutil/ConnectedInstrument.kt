/*
 * Set-up shared by the screen tests that connect the Bluetooth instrument stand-in: permissions and
 * adapter, the app marked as started with an instrument once, the link, and the measure screen.
 */
package testutil

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import app.ble.gatt.BluetoothRepository
import app.di.AppComponent
import app.measure.MeasureFragment
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import kotlinx.coroutines.flow.first
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import java.time.Duration

/** Runs the main looper [seconds] seconds, one at a time, letting background work land in between. */
fun idle(seconds: Int = 6) {
    repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(100)
    }
}

/**
 * Runs the main looper until [done] holds, [step] of its clock at a time, letting the instruments'
 * callbacks and background work land in between; fails when [what] has not come about within
 * twenty seconds.
 */
fun idleUntil(what: String, step: Duration = Duration.ofMillis(100), done: () -> Boolean) {
    val end = System.nanoTime() + 20_000_000_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.nanoTime() > end) throw AssertionError("still waiting until $what")
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(step)
    }
}

/** The texts [view] shows once [until] holds for them, its Compose content laid out at each step (nothing draws here). */
@OptIn(ExperimentalComposeUiApi::class)
fun awaitTexts(view: View, until: (List<String>) -> Boolean): List<String> {
    var texts = emptyList<String>()
    idleUntil("the screen shows the awaited texts") {
        roots(view).forEach { it.measureAndLayoutForTest() }
        texts = StartApp.screenText(view)
        until(texts)
    }
    return texts
}

/**
 * Idles until the app took [instrument]'s link in: the device ready, its serial number read and, for
 * a SmartRef, the key derived from it stored; every callback delivered.
 */
fun awaitLink(repository: BluetoothRepository, instrument: BleInstrument) =
    idleUntil("${instrument.address} is ready") {
        instrument.settled() && repository.findDeviceByAddress(instrument.address)?.let {
            it.deviceReady && (instrument.kind == Kind.EASYDENS_1 || it.deviceInformation.serialNumber != null)
        } == true && (instrument.kind != Kind.SMARTREF ||
            runBlocking { repository.bluetoothDataStore.getEncryptionKey(instrument.address).first() } != null) &&
            instrument.settled()
    }

/** [instrument] sends one measuring cycle; idles until the app got it. */
fun deliverValues(instrument: BleInstrument) {
    instrument.sendValues()
    idleUntil("the readings are delivered") { instrument.settled() }
}

/** Grants the Bluetooth permissions and switches the adapter on. */
fun enableBluetooth(app: Application) {
    shadowOf(app).grantPermissions(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
    val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
}

/** Marks the app as started before, with an instrument connected once; [more] sets further keys. */
fun startedWithInstrumentOnce(settings: SettingsRepository, more: (MutablePreferences) -> Unit = {}) {
    runBlocking {
        settings.dataStore.edit {
            it[PreferenceKeys.firstAppStart] = false
            it[PreferenceKeys.userWasConnectedOnce] = true
            more(it)
        }
    }
}

/** Powers [instrument] on and scans with auto-connect; returns whether it was asked for a link. */
fun connect(app: Application, component: AppComponent, instrument: BleInstrument): Boolean {
    instrument.powerOn(app)
    val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
    repository.startScan(true, null)
    val asked = instrument.acceptConnection()
    if (asked) awaitLink(repository, instrument)
    idle()
    return asked
}

/** The measure tab's screen. */
fun measureScreen(activity: MainActivity): MeasureFragment =
    (activity.binding.navHost.getFragment<NavHostFragment>().childFragmentManager.fragments.first() as MeasurementRootFragment)
        .getProvider() as MeasureFragment

/** Starts measuring on [measure] and lets [instrument] send three readings. */
fun readValues(measure: MeasureFragment, instrument: BleInstrument) {
    measure.binding.titleView.performClick()
    idle()
    idleUntil("the measurement starts") { instrument.measuring }
    repeat(3) { deliverValues(instrument); idle() }
}

private fun root(view: View): ViewRootForTest? {
    if (view is ViewRootForTest) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
    return null
}

/** Taps the Compose element in [view] that shows [text], then idles. */
fun tapText(view: View, text: String) {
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
