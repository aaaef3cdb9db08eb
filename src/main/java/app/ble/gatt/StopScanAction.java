/*
 * Ends a multi-device scan. When Bluetooth is ready, it stops the LE scan, sets both scanning
 * flags to false, republishes the connected devices, and schedules RepositoryClearAction code 3 to
 * post null to those flags one second later. In every case it then publishes a pair: whether any
 * devices were discovered, and the negation of the scanning flag it was built with.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.util.Log;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import util.DelayedRunner;

public final class StopScanAction implements Function0 {
    public final BluetoothRepository repository;
    public final boolean scanning;
    public StopScanAction(BluetoothRepository repository, boolean scanning) {
        this.repository = repository;
        this.scanning = scanning;
    }
        @Override
    public final Object invoke() {
            Log.v("BluetoothRepository", "Stop multiScan after 5 seconds");
        // Example: built with scanning = true, this is false.
        boolean stopped = !this.scanning;
        BluetoothRepository repo = this.repository;
        if (repo.ensureBluetoothReady()) {
            BluetoothAdapter adapter = repo.bluetoothAdapter;
            // A null adapter or scanner skips only stopScan. The flags and the device list are
            // still published.
            BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
            if (scanner != null) {
                scanner.stopScan(repo.scanCallback);
            }
            repo.mutableIsScanning.postValue(false);
            repo.mutableScanStarted.postValue(false);
            repo.mutableConnectedDevices.postValue(repo.connectedDevices);

            DelayedRunner.runDelayed(
                    repo.scope,
                    1000L,
                    new RepositoryClearAction(repo, 3)
            );
        }

        // Runs even when Bluetooth was not ready. Example: two discovered devices and scanning =
        // true give (true, false).
        this.repository.mutableConnectionState.postValue(new Pair<>(!this.repository.discoveredDevices.isEmpty(), stopped));

        return Unit.INSTANCE;
    }
}
