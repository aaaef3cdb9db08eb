/*
 * Marks PreferenceKeys.userWasConnectedOnce as true in DataStore preferences through a suspend
 * lambda that takes the MutablePreferences. It captures no value, so it can only write true.
 * invoke builds a fresh instance with create and runs the write before returning Unit.
 */
package analytics;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class UserConnectedWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    /**
     * Creates a new continuation with the given parameters.
     */
    public UserConnectedWriter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arity is fixed at 2, and the preferences argument goes to result, which invokeSuspend
        // casts back.
        UserConnectedWriter continuationNew = new UserConnectedWriter(2, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        UserConnectedWriter continuationNew = (UserConnectedWriter) create((MutablePreferences) preferences, (Continuation) continuation);
        continuationNew.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.result).set(PreferenceKeys.userWasConnectedOnce, Boolean.valueOf(true));
        return Unit.INSTANCE;
    }
}
