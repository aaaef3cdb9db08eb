/*
 * Suspend block that deletes the PreferenceKeys.measurementTimestamps entry from a
 * MutablePreferences and returns Unit. create copies the preferences argument into a new instance.
 * invoke builds that instance and runs its body at once, with no suspension point in between.
 */
package analytics;

public final class ClearPrefEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Held as Object and cast only in invokeSuspend, so anything other than MutablePreferences
     * given to create fails there with ClassCastException.
     */
    public Object preferences;

    public ClearPrefEffect(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ClearPrefEffect result = new ClearPrefEffect(2, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get Unit.INSTANCE.
        final ClearPrefEffect create = (ClearPrefEffect) create((androidx.datastore.preferences.core.MutablePreferences) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj is a failed Result; invoke always passes Unit, so that path never throws
        // here.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        preferences.remove(PreferenceKeys.measurementTimestamps);
        return kotlin.Unit.INSTANCE;
    }
}
