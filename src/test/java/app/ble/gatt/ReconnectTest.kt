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
import testutil.enableBluetooth

/** The app's own repository measures again after an instrument was disconnected and connected anew. */
@RunWith(RobolectricTestRunner::class)
class ReconnectTest {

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
        repeat(2) {
            instrument.powerOn(app)
            repository.startScan(true, null)
            assertTrue(instrument.acceptConnection())
            idle()
            if (it == 0) {
                repository.disconnectDevice(repository.connectedDevices.single())
                idle()
                assertTrue(repository.connectedDevices.isEmpty())
            }
        }
        val device = repository.connectedDevices.single()
        repository.startMeasuring(device, false)
        idle()
        instrument.sendValues()
        idle()
        assertEquals(1.3456, repository.measurements.value!!.raw!!, 1e-4)
    }
}
