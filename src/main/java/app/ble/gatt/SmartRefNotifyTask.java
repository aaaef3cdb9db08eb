/*
 * Removes queued NOTIFY commands for the payload key from a SmartRef1Service's command queue. Both
 * branches make the same call, so the action code does not change the result. SmartRefReadAction
 * posts it 500 ms after enabling notifications.
 */
package app.ble.gatt;

import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum;

public final class SmartRefNotifyTask implements Runnable {
    public final int action;
    public final SmartRef1Service repository;
    public final String payload;

    public SmartRefNotifyTask(SmartRef1Service repository, String payload, int action) {
        this.action = action;
        this.repository = repository;
        this.payload = payload;
    }
        @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.repository.commandQueue.removeCommands(this.payload, BLECommandQeueEnum.NOTIFY);
                break;
            default:
                this.repository.commandQueue.removeCommands(this.payload, BLECommandQeueEnum.NOTIFY);
        }
    }
}
