/*
 * Holds one double fixed at construction and writes it into a MutablePreferences when run. create
 * pairs that double with the preferences argument in a new instance. invoke runs the body straight
 * away, so the write is done by the time invoke returns.
 */
package analytics;

/**
 * Two-argument suspend block that writes the double under PreferenceKeys.zalraNexFactor as a
 * Long.
 */
public final class StoreDoubleEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Example: 1.0 is saved as 4607182418800017408, the long with the same 64 bits. Reading it
     * back needs Double.longBitsToDouble, not a numeric cast, which would give about 4.6e18.
     */
    public final double value;

    public StoreDoubleEffect(double d, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = d;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StoreDoubleEffect result = new StoreDoubleEffect(value, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get Unit.INSTANCE.
        final StoreDoubleEffect create = (StoreDoubleEffect) create((androidx.datastore.preferences.core.MutablePreferences) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value is a failed Result; invoke always passes Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        // the double is stored by its raw bits
        preferences.set(PreferenceKeys.zalraNexFactor, new Long(Double.doubleToRawLongBits(this.value)));
        return kotlin.Unit.INSTANCE;
    }
}
