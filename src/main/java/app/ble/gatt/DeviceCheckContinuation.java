/*
 * Coroutine body that disconnects a BLE device through the repository when the device's type
 * equals an expected type, or when no type is expected. The constructor captures the type, device
 * and repository. create copies them into a new instance bound to a fresh completion, and invoke
 * builds that copy and runs its body at once. The body makes no suspending call, so it finishes in
 * one pass and always yields Unit.
 */
package app.ble.gatt;

import app.ble.device.BLEDevice;
import com.jalrezo.masterapp.enums.DeviceType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeviceCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceType $deviceType;
    public final BLEDevice $connection;
    public final BluetoothRepository $manager;

    public DeviceCheckContinuation(DeviceType type, BLEDevice connection,
                             BluetoothRepository manager, Continuation completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        this.$deviceType = type;
        this.$connection = connection;
        this.$manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeviceCheckContinuation($deviceType, $connection, $manager, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope is only cast and not stored, so only the three captured fields carry into the
        // copy.
        DeviceCheckContinuation continuation2 = (DeviceCheckContinuation) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        continuation2.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result holds a failure, it is rethrown before the device is touched.
        ResultKt.throwOnFailure($result);
        
        BLEDevice device = this.$connection;
        DeviceType expectedType = this.$deviceType;
        
        // Acts on the connection when no type is given or the type matches
        if (expectedType == null || expectedType == device.type) {
            // Because the enum is compared by reference, a null expected type disconnects any
            // device. An ED1 expectation with an ED2 device leaves the connection open.
            this.$manager.disconnectDevice(device);
        }
        return Unit.INSTANCE;
    }
}
