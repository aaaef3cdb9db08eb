/*
 * Continuation object for BluetoothRepository.checkBlacklist. invokeSuspend stores the resumed
 * result, marks the state with the sign bit, and calls checkBlacklist again with null arguments
 * and this object. That call then works from the fields saved here.
 */
package app.ble.gatt;

import app.ble.device.BLEDevice;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryCoroutine extends ContinuationImpl {
    public Object result;
    public int state;
    /**
     * Public so that checkBlacklist can store and restore its locals across suspension.
     */
    public BluetoothRepository repositoryRef;
    public BLEDevice session;

    public final BluetoothRepository repository;

    public RepositoryCoroutine(BluetoothRepository repository, ContinuationImpl completion) {
        super(completion);

        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the suspend function's state machine
        this.state |= Integer.MIN_VALUE;
        return repository.checkBlacklist(null, null, this);
    }
}
