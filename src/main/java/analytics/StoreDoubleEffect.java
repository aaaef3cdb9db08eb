package analytics;

/**
 * Two-argument suspend block that writes the double under PreferenceKeys.zalraNexFactor as a
 * Long.
 */
public final class StoreDoubleEffect extends ma.i_2 implements ua.n_2 {
    public Object preferences;
    public final double value;

    public StoreDoubleEffect(double d, ka.c_2 continuation) {
        super(2, continuation);
        this.value = d;
    }

    @Override
    public final ka.c_2 create(Object obj, ka.c_2 continuation) {
        StoreDoubleEffect result = new StoreDoubleEffect(value, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get app.ui.C_2.a.
        final StoreDoubleEffect create = (StoreDoubleEffect) create((y2.b_2) p1, (ka.c_2) p2);
        app.ui.C_2 result = app.ui.C_2.a;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        la.a_2 coroutineSingletons = la.a_2.COROUTINE_SUSPENDED;
        ha.p_2.throwOnFailure(obj);
        y2.b_2 preferences = (y2.b_2) this.preferences;
        // the double is stored by its raw bits
        preferences.e(PreferenceKeys.zalraNexFactor, (Object) new Long(Double.doubleToRawLongBits(this.value)));
        return app.ui.C_2.a;
    }
}
