package analytics;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Stores the captured boolean under usedEasyDensGenOne. Both true and false can be written.
 */
public final class EasyDensGenOneWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final boolean value;

    /**
     * Creates a new continuation with the given parameters.
     */
    public EasyDensGenOneWriter(boolean value, Continuation continuation){
        super(2,continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The boolean comes from this.value. create's own value parameter is the preferences
        // object and goes to result. Swapping them would put a Boolean in result and fail the
        // MutablePreferences cast.
        EasyDensGenOneWriter continuationNew = new EasyDensGenOneWriter(this.value, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        EasyDensGenOneWriter continuationNew = (EasyDensGenOneWriter) create((MutablePreferences) preferences, (Continuation) continuation);
        continuationNew.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.result).set(PreferenceKeys.usedEasyDensGenOne, value);
        return Unit.INSTANCE;
    }
}
