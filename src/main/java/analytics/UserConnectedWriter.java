package analytics;

import app.ui.C_2;
import app.ui.p_2;
import ka.c_2;
import la.a_2;
import ma.i_2;
import ua.n_2;
import app.preferences.b_2;

/**
 * Always writes true under userWasConnectedOnce. Nothing in this class writes false.
 */
public final class UserConnectedWriter extends i_2 implements n_2 {
    public Object result;

    /**
     * Creates a new continuation with the given parameters.
     */
    public UserConnectedWriter(int arity, c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final c_2 create(Object value, c_2 continuation) {
        // Arity is fixed at 2 here, whichever arity this instance was built with.
        UserConnectedWriter continuationNew = new UserConnectedWriter(2, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        UserConnectedWriter continuationNew = (UserConnectedWriter) create((b_2) preferences, (c_2) continuation);
        continuationNew.invokeSuspend(C_2.a);
        return C_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        // Runs before the write, so a throw here leaves the preferences untouched.
        p_2.throwOnFailure(result);
        ((b_2) this.result).e(PreferenceKeys.userWasConnectedOnce, Boolean.valueOf(true));
        return C_2.a;
    }
}
