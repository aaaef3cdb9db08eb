/*
 * Resets one piece of BluetoothRepository's observable state, chosen by the action code, by
 * posting null to the matching fields. Action 2 instead restarts scanning when auto-connect is on.
 * StopScanAction schedules it with code 3 one second after stopping a scan.
 */
package app.ble.gatt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RepositoryClearAction implements Function0 {
    /**
     * 0 last error, 1 warning, 2 rescan, 3 both scan flags, 4 status, 5 firmware version; any
     * other value clears the alert.
     */
    public final int action;
    public final BluetoothRepository repository;

    public RepositoryClearAction( BluetoothRepository repository,int action) {
        this.action = action;
        this.repository = repository;
    }
        @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.repository.mutableLastError.postValue(null);
                break;
            case 1:
                this.repository.mutableDeviceWarning.postValue(null);
                break;
            case 2:
                BluetoothRepository repo = this.repository;
                // With auto-connect off, action 2 does nothing.
                if (repo.autoConnect) {
                    repo.startScan(true, null);
                }
            break;
            case 3:
                // Both flags go to null together. StopScanAction had set them to false a second
                // earlier.
                this.repository.mutableIsScanning.postValue(null);
                this.repository.mutableScanStarted.postValue(null);
                break;
            case 4:
                this.repository.mutableStatus.postValue(null);
                break;
            case 5:
                this.repository.mutableFirmwareVersion.postValue(null);
                break;
            default:
                this.repository.mutableAlert.postValue(null);
        }
        
                return Unit.INSTANCE;
    }
}
