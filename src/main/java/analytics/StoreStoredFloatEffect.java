/*
 * Suspend block that writes one float, fixed at construction, into a MutablePreferences under
 * PreferenceKeys.alphaCoefficient and returns Unit. create makes a new instance with that float
 * and the preferences argument, and invoke runs the new instance's body at once.
 */
package analytics;

public final class StoreStoredFloatEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Copied unchanged into every instance that create makes, so one effect object can be applied
     * to several preferences snapshots.
     */
    public final float value;

    public StoreStoredFloatEffect(float f, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = f;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StoreStoredFloatEffect result = new StoreStoredFloatEffect(value, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get Unit.INSTANCE.
        final StoreStoredFloatEffect create = (StoreStoredFloatEffect) create((androidx.datastore.preferences.core.MutablePreferences) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        // Any earlier alphaCoefficient value is overwritten, and NaN is stored as NaN.
        preferences.set(PreferenceKeys.alphaCoefficient, new Float(this.value));
        return kotlin.Unit.INSTANCE;
    }
}
