/*
 * Writes a captured boolean under PreferenceKeys.usedEasyDensGenTwo in DataStore preferences,
 * through a suspend lambda whose first argument is the MutablePreferences. invoke runs create and
 * then invokeSuspend with Unit.INSTANCE, so the write happens within the invoke call and invoke
 * returns Unit.
 */
package analytics;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class EasyDensGenTwoWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Captured at construction and carried into each instance that create makes.
     */
    public final boolean value;

    /**
     * Creates a new continuation with the given parameters.
     */
    public EasyDensGenTwoWriter(boolean value, Continuation continuation){
        super(2,continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The boolean comes from this.value. create's value parameter is the preferences object
        // for result, and swapping them would fail the MutablePreferences cast.
        EasyDensGenTwoWriter continuationNew = new EasyDensGenTwoWriter(this.value, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        EasyDensGenTwoWriter continuationNew = (EasyDensGenTwoWriter) create((MutablePreferences) preferences, (Continuation) continuation);
        continuationNew.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when handed a failed Result. The cast below needs result to hold the
        // preferences put there by create, so running invokeSuspend on an instance not made by
        // create would throw.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.result).set(PreferenceKeys.usedEasyDensGenTwo, value);
        return Unit.INSTANCE;
    }
}
