/*
 * Holds the suspended locals of BLEDevice.applyZeroAdjustment so that call can pick up again
 * later; invokeSuspend stores the incoming result, flags the state and re-enters the owner with
 * this same continuation.
 */
package app.ble.device;

import app.data.repository2.StyleDeviceDaoHolder;

public final class ConnectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedValue;
    public kotlin.coroutines.Continuation continuation;
    public BLEDevice source;
    public StyleDeviceDaoHolder connection;
    public boolean isConnected;
    public boolean isReady;
    public int state;
    public Object result;

    public final BLEDevice owner;

    public ConnectContinuation(BLEDevice owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state, the Kotlin coroutine convention for marking this object as
        // being resumed.
        this.state |= Integer.MIN_VALUE;
        return this.owner.applyZeroAdjustment(null, false, false, this);
    }
}
