/*
 * Enables notifications on a characteristic of the device's GATT connection. When that succeeds,
 * it posts a NotifyCommandTask on the main looper 200 ms later, and that task removes queued
 * NOTIFY commands keyed by the payload. The branches differ only in the action code passed on (0,
 * 1, or 2 for any other value). NotifyCommandTask makes the same call for every code, so all
 * action values have the same effect.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import app.ble.device.BLEDevice;
import app.ble.util.Assertions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyAfterWriteAction implements Function0<Unit> {
    /**
     * Only forwarded to NotifyCommandTask, where it does not change the outcome.
     */
    public final int action;
    public final BluetoothGattCharacteristic characteristic;
    /**
     * Queue key whose NOTIFY commands are cleared. It is passed unchanged to the delayed task.
     */
    public final String payload;
    public final EasyDens1Service service;
    public final BLEDevice session;

    public NotifyAfterWriteAction(BluetoothGattCharacteristic characteristic, BLEDevice session, EasyDens1Service service, String payload,
                                  int action) {
        this.action = action;
        this.characteristic = characteristic;
        this.session = session;
        this.service = service;
        this.payload = payload;
    }
    @Override
    public final Unit invoke() {
        switch (action) {
            case 0: {
                // If enabling fails, nothing is posted, and this action does not remove the NOTIFY
                // command for the key.
                boolean canNotify = Assertions.enableNotification(this.session.gatt, this.characteristic);
                if (canNotify) {
                    // A fresh main-looper handler is created for each post, so the delayed removal
                    // always runs on the main thread.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new NotifyCommandTask(this.service, this.payload, 0), 200L);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                boolean canNotify = Assertions.enableNotification(this.session.gatt, this.characteristic);
                if (canNotify) {
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new NotifyCommandTask(this.service, this.payload, 1), 200L);
                }
                return Unit.INSTANCE;
            }

            default: {
                boolean canNotify = Assertions.enableNotification(this.session.gatt, this.characteristic);
                if (canNotify) {
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new NotifyCommandTask(this.service, this.payload, 2), 200L);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
