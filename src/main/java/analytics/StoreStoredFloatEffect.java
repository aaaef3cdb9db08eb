package analytics;

/**
 * Two-argument block that writes the float value under PreferenceKeys.alphaCoefficient.
 */
public final class StoreStoredFloatEffect extends ma.i_2 implements ua.n_2 {
    public Object preferences;
    public final float value;

    public StoreStoredFloatEffect(float f, ka.c_2 continuation) {
        super(2, continuation);
        this.value = f;
    }

    @Override
    public final ka.c_2 create(Object obj, ka.c_2 continuation) {
        StoreStoredFloatEffect result = new StoreStoredFloatEffect(value, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get app.ui.C_2.a.
        final StoreStoredFloatEffect create = (StoreStoredFloatEffect) create((y2.b_2) p1, (ka.c_2) p2);
        app.ui.C_2 result = app.ui.C_2.a;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        la.a_2 coroutineSingletons = la.a_2.COROUTINE_SUSPENDED;
        ha.p_2.throwOnFailure(obj);
        y2.b_2 preferences = (y2.b_2) this.preferences;
        // The value is boxed as a Float. NaN and infinities are passed through as they are.
        preferences.e(PreferenceKeys.alphaCoefficient, (Object) new Float(this.value));
        return app.ui.C_2.a;
    }
}
