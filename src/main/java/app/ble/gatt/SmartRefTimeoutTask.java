/*
 * Checks, when run, whether a SmartRef operation is still unfinished. Action 0 tests for a pending
 * factory reset and, if one is found, logs a timed-out error and posts a device warning. Any other
 * action tests for a running zero adjustment or a pending write and then logs and posts a
 * timed-out alert. If the flags were cleared before the task runs, nothing is reported.
 */
package app.ble.gatt;

import app.ble.device.BLEDevice;
import com.jalrezo.masterapp.enums.LogLevel;
import com.jalrezo.masterapp.error.SmartRefErrorCodes.ResetToFactory;
import com.jalrezo.masterapp.error.SmartRefErrorCodes.ZeroAdjustment;

public final class SmartRefTimeoutTask implements Runnable {
    public final int action;
    public final SmartRef1Service repository;
    public final BLEDevice session;

    public SmartRefTimeoutTask(SmartRef1Service repository, BLEDevice session, int action) {
        this.action = action;
        this.repository = repository;
        this.session = session;
    }
        @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SmartRef1Service resetTask = this.repository;
                // A reset timeout goes out as a device warning, while the zero-adjustment timeout
                // below goes out as an alert.
                if (resetTask.isResetPending) {
                    ResetToFactory err = ResetToFactory.timedOut;
                    BLEDevice device = this.session;
                    resetTask.logRepository.log(device.bluetoothDevice.getName() + ", SmartRef | Reset to factory settings, error code: " + err.getValue(), LogLevel.error, "SmartRef1Service", device.type);
                    resetTask.bluetoothProvider.postDeviceWarning(device, err);
                }
                break;
            default:
                SmartRef1Service task = this.repository;
                // Either flag is enough to report. Only when both are false is nothing logged or
                // posted.
                if (task.zeroAdjustmentRunning || task.isWritePending) {
                    ZeroAdjustment err = ZeroAdjustment.timedOut;
                    BLEDevice device = this.session;
                    task.logRepository.log(device.bluetoothDevice.getName() + ", SmartRef | Set Zero Adjustment, error code: " + err.getValue(), LogLevel.error, "SmartRef1Service", device.type);
                    task.bluetoothProvider.postAlert(device, err);
                }
        }
    }
}
