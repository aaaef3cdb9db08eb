package app.ble.gatt;

import app.ble.device.BleDevice;
import app.capture.CaptureUtils;
import app.data.repository2.Logger2;
import com.jalrezo.masterapp.enums.LogLevel;
import com.jalrezo.masterapp.error.SmartRefErrorCodes$ResetToFactory;
import com.jalrezo.masterapp.error.SmartRefErrorCodes$ZeroAdjustment;

public final class SmartRefTimeoutTask implements Runnable {
    public final int action;
    public final SmartRef1Service repository;
    public final BleDevice session;

    public SmartRefTimeoutTask(SmartRef1Service repository, BleDevice session, int action) {
        this.action = action;
        this.repository = repository;
        this.session = session;
    }
        @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SmartRef1Service resetTask = this.repository;
                if (resetTask.resetRunning) {
                    SmartRefErrorCodes$ResetToFactory err = SmartRefErrorCodes$ResetToFactory.timedOut;
                    BleDevice device = this.session;
                    ((Logger2) resetTask.logRepository).log(CaptureUtils.concatWithInt(err.getValue(), device.bluetoothDevice.getName(), ", SmartRef | Reset to factory settings, error code: "), LogLevel.error, "SmartRef1Service", device.type);
                    resetTask.bluetoothProvider.postDeviceWarning(device, err);
                }
                break;
            default:
                SmartRef1Service task = this.repository;
                if (task.zeroAdjustmentRunning || task.writePending) {
                    SmartRefErrorCodes$ZeroAdjustment err = SmartRefErrorCodes$ZeroAdjustment.timedOut;
                    BleDevice device = this.session;
                    ((Logger2) task.logRepository).log(CaptureUtils.concatWithInt(err.getValue(), device.bluetoothDevice.getName(), ", SmartRef | Set Zero Adjustment, error code: "), LogLevel.error, "SmartRef1Service", device.type);
                    task.bluetoothProvider.postAlert(device, err);
                }
        }
    }
}
