package analytics;

/**
 * Two-argument suspend block that writes the float value under
 * PreferenceKeys.wineStandardConstant.
 */
public final class StoreFloatEffect extends ma.i_2 implements ua.n_2 {
    public Object preferences;
    public final float value;

    public StoreFloatEffect(float f, ka.c_2 continuation) {
        super(2, continuation);
        this.value = f;
    }

    @Override
    public final ka.c_2 create(Object obj, ka.c_2 continuation) {
        StoreFloatEffect result = new StoreFloatEffect(value, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get app.ui.C_2.a back.
        final StoreFloatEffect create = (StoreFloatEffect) create((y2.b_2) p1, (ka.c_2) p2);
        app.ui.C_2 result = app.ui.C_2.a;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        la.a_2 coroutineSingletons = la.a_2.COROUTINE_SUSPENDED;
        ha.p_2.throwOnFailure(obj);
        y2.b_2 preferences = (y2.b_2) this.preferences;
        // The value is boxed as a Float. NaN and infinities are passed through unchanged.
        preferences.e(PreferenceKeys.wineStandardConstant, (Object) new Float(this.value));
        return app.ui.C_2.a;
    }
}
