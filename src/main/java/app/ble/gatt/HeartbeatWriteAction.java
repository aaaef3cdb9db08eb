/*
 * Sends one heartbeat to an ED1 device and arranges the next one. It writes the service's running
 * counter into the characteristic as a 16-bit value. Only when the GATT write starts does it
 * remove queued WRITE commands for the characteristic's key and post the heartbeat task again
 * after the interval. If the write cannot start, nothing is rescheduled, so the cycle ends there.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;

import app.ble.device.BLEDevice;
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum;
import kotlin.Unit;
import java.util.UUID;
import kotlin.jvm.functions.Function0;

public final class HeartbeatWriteAction implements Function0<Unit> {
    public final BluetoothGattCharacteristic characteristic;
    public final EasyDens1Service service;
    public final BLEDevice session;

    /**
     * This is appended to the characteristic UUID to form the queue key whose WRITE commands are
     * removed.
     */
    public final String suffix;
    public final Handler handler;
    public final HeartbeatTask task;
    public final long intervalMs;
    public HeartbeatWriteAction(BluetoothGattCharacteristic characteristic, EasyDens1Service service, BLEDevice session, String suffix, Handler handler,
                                HeartbeatTask task, long intervalMs) {
        this.characteristic = characteristic;
        this.service = service;
        this.session = session;
        this.suffix = suffix;
        this.handler = handler;
        this.task = task;
        this.intervalMs = intervalMs;
    }
    @Override
    public final Unit invoke() {
        android.util.Log.d("ED1_HEARTBEAT", "Sending Heartbeat.");
        // This is a post-increment, so the current count is sent and the shared counter advances
        // even if the write later fails. Example: 0 is sent and the counter becomes 1. Only the
        // low 16 bits fit the field.
        int i = this.service.pendingCount++;
        // 18 = FORMAT_UINT16, written at offset 0
        this.characteristic.setValue(i, 18, 0);


        BluetoothGatt gatt = this.session.gatt;
        // A null gatt counts as a failed write, so no queue cleanup or reschedule follows.
        boolean write = gatt != null && gatt.writeCharacteristic(this.characteristic);
        
        if (write) {
            UUID characteristicUuid = this.characteristic.getUuid();
            this.service.commandQueue.removeCommands(characteristicUuid + this.suffix, BLECommandQeueEnum.WRITE);

            this.handler.postDelayed(this.task, this.intervalMs);
        }
        
        return Unit.INSTANCE;
    }
}
