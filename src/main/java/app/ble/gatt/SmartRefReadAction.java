package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import app.ble.device.BleDevice;
import gattutil.Assertions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartRefReadAction implements Function0 {
    public final int action;
    public final BluetoothGattCharacteristic characteristic;
    public final BleDevice session;
    public final SmartRef1Service repository;
    public final String payload;
    public SmartRefReadAction(BluetoothGattCharacteristic characteristic, BleDevice session, SmartRef1Service repository, String payload,
                                 int action) {
        this.action = action;
        this.characteristic = characteristic;
        this.session = session;
        this.repository = repository;
        this.payload = payload;
    }
        @Override
    public final Object invoke() {
        
                switch (this.action) {
                    case 0:
                        boolean canWriteCharacteristic = Assertions.canWrite(
                                this.characteristic,
                                this.session.gatt,
                                false,
                                6
                        );
                        if (canWriteCharacteristic) {
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(new SmartRefNotifyTask(this.repository, this.payload, 1), 500L);
                        }
                        this.session.deviceReady = true;
                        this.repository.bluetoothProvider.removeConnectedDevice(this.session);
                        break;
                    default:
                        boolean canWrite = Assertions.canWrite(
                                this.characteristic,
                                this.session.gatt,
                                false,
                                6
                        );
                        if (canWrite) {
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(new SmartRefNotifyTask(this.repository, this.payload, 0), 500L);
                        }
                }
        
        return Unit.INSTANCE;
    }
}
