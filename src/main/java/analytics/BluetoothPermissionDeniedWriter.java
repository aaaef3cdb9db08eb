/*
 * Stores a captured boolean under PreferenceKeys.deniedBluetoothPermissionPermanent in DataStore
 * preferences. invoke clones this lambda through create, copying value and putting the
 * MutablePreferences argument in result. It then runs invokeSuspend once; nothing in the body
 * suspends, so invoke returns Unit.INSTANCE after the write.
 */
package analytics;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class BluetoothPermissionDeniedWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final boolean value;

    /**
     * Creates a new continuation with the given parameters.
     */
    public BluetoothPermissionDeniedWriter(boolean value, Continuation continuation){
        super(2,continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // this.value is the captured boolean; the parameter named value is the preferences object,
        // which goes to result instead.
        BluetoothPermissionDeniedWriter continuationNew = new BluetoothPermissionDeniedWriter(this.value, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        BluetoothPermissionDeniedWriter continuationNew = (BluetoothPermissionDeniedWriter) create((MutablePreferences) preferences, (Continuation) continuation);
        continuationNew.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.result).set(PreferenceKeys.deniedBluetoothPermissionPermanent, value);
        return Unit.INSTANCE;
    }
}
