package analytics;

/**
 * Two-argument block that calls preferences.d with PreferenceKeys.measurementTimestamps.
 */
public final class ClearPrefEffect extends ma.i_2 implements ua.n_2 {
    public Object preferences;

    public ClearPrefEffect(int arity, ka.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final ka.c_2 create(Object obj, ka.c_2 continuation) {
        // The arity is always 2 here, whatever arity this instance was built with.
        ClearPrefEffect result = new ClearPrefEffect(2, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get app.ui.C_2.a.
        final ClearPrefEffect create = (ClearPrefEffect) create((y2.b_2) p1, (ka.c_2) p2);
        app.ui.C_2 result = app.ui.C_2.a;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        la.a_2 coroutineSingletons = la.a_2.COROUTINE_SUSPENDED;
        ha.p_2.throwOnFailure(obj);
        y2.b_2 preferences = (y2.b_2) this.preferences;
        preferences.d(PreferenceKeys.measurementTimestamps);
        return app.ui.C_2.a;
    }
}
