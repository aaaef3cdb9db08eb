package analytics;

import com.jalrezo.masterapp.enums.ColorUnit;

/**
 * Two-argument block that writes the colour unit under PreferenceKeys.colorUnit.
 */
public final class StoreColorUnitEffect extends ma.i_2 implements ua.n_2 {
    public Object preferences;
    public final ColorUnit colorUnit;

    public StoreColorUnitEffect(ColorUnit colorUnit, ka.c_2 continuation) {
        super(2, continuation);
        this.colorUnit = colorUnit;
    }

    @Override
    public final ka.c_2 create(Object obj, ka.c_2 continuation) {
        StoreColorUnitEffect result = new StoreColorUnitEffect(colorUnit, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get app.ui.C_2.a.
        final StoreColorUnitEffect create = (StoreColorUnitEffect) create((y2.b_2) p1, (ka.c_2) p2);
        app.ui.C_2 result = app.ui.C_2.a;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        la.a_2 coroutineSingletons = la.a_2.COROUTINE_SUSPENDED;
        ha.p_2.throwOnFailure(obj);
        y2.b_2 preferences = (y2.b_2) this.preferences;
        // The enum constant name is written. A renamed constant no longer matches text written
        // earlier.
        preferences.e(PreferenceKeys.colorUnit, (Object) this.colorUnit.name());
        return app.ui.C_2.a;
    }
}
