package app.ble.gatt

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import app.ble.device.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import java.util.UUID

/**
 * Queues the next EasyDens gen 1 heartbeat write. The write action posts this task again after
 * the interval, so heartbeats continue while writes succeed.
 */
class HeartbeatTask(
    private val service: EasyDens1Service,
    private val characteristic: BluetoothGattCharacteristic,
    private val device: BLEDevice,
    private val handler: Handler,
    private val intervalMs: Long,
) : Runnable {
    override fun run() {
        val suffix = UUID.randomUUID().toString()
        service.commandQueue.enqueue(
            characteristic.uuid.toString() + suffix,
            BLECommandQeueEnum.WRITE,
            true,
            "ED1 Heartbeat",
            HeartbeatWriteAction(characteristic, service, device, suffix, handler, this, intervalMs)
        )
    }
}
