/*
 * Records the fixed string "5.6.0" under PreferenceKeys.shownAppRatingForVersion in DataStore
 * preferences. It does this as a two-argument suspend lambda whose first argument is the
 * MutablePreferences, and it captures no values.
 */
package analytics;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class AppVersionWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    /**
     * Creates a new continuation with the given parameters.
     */
    public AppVersionWriter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The arity is fixed at 2 here whatever the constructor was given, and the preferences
        // passed to invoke land in result for invokeSuspend to cast.
        AppVersionWriter continuationNew = new AppVersionWriter(2, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        AppVersionWriter continuationNew = (AppVersionWriter) create((MutablePreferences) preferences, (Continuation) continuation);
        continuationNew.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only if the resume value is a failed Result; invoke passes
        // Unit.INSTANCE, so execution continues to the write.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.result).set(PreferenceKeys.shownAppRatingForVersion, "5.6.0");
        return Unit.INSTANCE;
    }
}
