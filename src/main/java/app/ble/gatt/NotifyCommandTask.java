/*
 * Removes the queued NOTIFY commands that match the payload key from the service's command queue
 * when run. NotifyAfterWriteAction posts it this way 200 ms after enabling notifications.
 */
package app.ble.gatt;

import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum;

public final class NotifyCommandTask implements Runnable {
    /**
     * Kept as a selector, but every branch of run makes the same call, so its value does not
     * affect the result.
     */
    public final int action;
    /**
     * Typed as the base service, so any subclass with a commandQueue can be passed, as
     * NotifyAfterWriteAction does with an ED1 service.
     */
    public final BluetoothServiceBase service;
    public final String payload;

    public NotifyCommandTask(BluetoothServiceBase service, String payload,  int action) {
        this.action = action;
        this.service = service;
        this.payload = payload;
    }
        @Override
    public final void run() {
            switch (this.action) {

                case 0:
                    this.service.commandQueue.removeCommands(
                            this.payload,
                            BLECommandQeueEnum.NOTIFY
                    );
                    return;

                case 1:
                    this.service.commandQueue.removeCommands(
                            this.payload,
                            BLECommandQeueEnum.NOTIFY
                    );
                    return;

                default:
                    this.service.commandQueue.removeCommands(
                            this.payload,
                            BLECommandQeueEnum.NOTIFY
                    );
                    return;
            }
        }

}
