/*
 * Puts a captured boolean under PreferenceKeys.usedSmartRef in DataStore preferences via a suspend
 * lambda over the MutablePreferences. Each invoke makes a fresh instance through create and runs
 * its body at once, so the write is done when invoke returns Unit.
 */
package analytics;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SmartRefWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final boolean value;

    /**
     * Creates a new continuation with the given parameters.
     */
    public SmartRefWriter(boolean value, Continuation continuation){
        super(2,continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Uses the field, not the parameter of the same name: the parameter is the preferences
        // object, which must end up in result for the cast in invokeSuspend.
        SmartRefWriter continuationNew = new SmartRefWriter(this.value, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SmartRefWriter continuationNew = (SmartRefWriter) create((MutablePreferences) preferences, (Continuation) continuation);
        continuationNew.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.result).set(PreferenceKeys.usedSmartRef, value);
        return Unit.INSTANCE;
    }
}
