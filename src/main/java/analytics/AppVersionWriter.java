package analytics;

import app.ui.C_2;
import app.ui.p_2;
import ka.c_2;
import la.a_2;
import ma.i_2;
import ua.n_2;
import app.preferences.b_2;

/**
 * Records a fixed version text under shownAppRatingForVersion. It does not follow the running app
 * version, so the literal has to be updated by hand.
 */
public final class AppVersionWriter extends i_2 implements n_2 {
    public Object result;

    /**
     * Creates a new continuation with the given parameters.
     */
    public AppVersionWriter(int arity, c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final c_2 create(Object value, c_2 continuation) {
        // Always arity 2, whatever arity this instance was built with.
        AppVersionWriter continuationNew = new AppVersionWriter(2, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        AppVersionWriter continuationNew = (AppVersionWriter) create((b_2) preferences, (c_2) continuation);
        continuationNew.invokeSuspend(C_2.a);
        return C_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        p_2.throwOnFailure(result);
        ((b_2) this.result).e(PreferenceKeys.shownAppRatingForVersion, "5.6.0");
        return C_2.a;
    }
}
