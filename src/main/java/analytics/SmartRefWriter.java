package analytics;

import app.ui.C_2;
import app.ui.p_2;
import ka.c_2;
import la.a_2;
import ma.i_2;
import ua.n_2;
import app.preferences.b_2;

/**
 * Stores the captured boolean under usedSmartRef. Unlike the GPS and connection writers, it can
 * store false.
 */
public final class SmartRefWriter extends i_2 implements n_2 {
    public Object result;
    public final boolean value;

    /**
     * Creates a new continuation with the given parameters.
     */
    public SmartRefWriter(boolean value, c_2 continuation){
        super(2,continuation);
        this.value = value;
    }

    @Override
    public final c_2 create(Object value, c_2 continuation) {
        // this.value is the boolean. create's value parameter is the preferences object and goes
        // to result.
        SmartRefWriter continuationNew = new SmartRefWriter(this.value, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SmartRefWriter continuationNew = (SmartRefWriter) create((b_2) preferences, (c_2) continuation);
        continuationNew.invokeSuspend(C_2.a);
        return C_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        p_2.throwOnFailure(result);
        ((b_2) this.result).e(PreferenceKeys.usedSmartRef, value);
        return C_2.a;
    }
}
