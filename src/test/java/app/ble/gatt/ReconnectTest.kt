/*
 * Links the app's own Bluetooth repository, taken from the dependency graph, to a stub instrument
 * twice, dropping the first link, then measures over the second. The main looper is advanced by
 * hand, so steps are followed by idling, and conditions are polled with idleUntil before anything
 * is asserted.
 */
package app.ble.gatt

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import java.time.Duration
import testutil.awaitLink
import testutil.enableBluetooth
import testutil.idleUntil

/** The app's own repository measures again after an instrument was disconnected and connected anew. */
@RunWith(RobolectricTestRunner::class)
class ReconnectTest {

    /**
     * Runs main-looper tasks due within three seconds of simulated time, so delayed callbacks run
     * too.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun smartRefMeasuresAfterReconnecting() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val repository = (app.generatedComponent() as AppComponent).sessionRepositoryProvider.get() as BluetoothRepository
        val instrument = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:03", "SmartRef").apply {
            refractiveIndex = 1.3456
            temperature = 21.0
        }
        // Iteration 0 connects and then disconnects; iteration 1 reconnects and stays linked.
        repeat(2) {
            instrument.powerOn(app)
            repository.startScan(true, null)
            assertTrue(instrument.acceptConnection())
            awaitLink(repository, instrument)
            idle()
            if (it == 0) {
                repository.disconnectDevice(repository.connectedDevices.single())
                idle()
                idleUntil("the link is dropped") { instrument.settled() && repository.connectedDevices.isEmpty() }
                assertTrue(repository.connectedDevices.isEmpty())
            }
        }
        // single() fails if the reconnect left zero or several linked devices.
        val device = repository.connectedDevices.single()
        repository.startMeasuring(device, false)
        idle()
        idleUntil("the measurement is requested") { instrument.measuring }
        instrument.sendValues()
        idle()
        idleUntil("the readings arrive") { instrument.settled() && repository.measurements.value?.raw != null }
        // Must match the refractive index 1.3456 set on the stub, within 1e-4.
        assertEquals(1.3456, repository.measurements.value!!.raw!!, 1e-4)
    }
}
