package analytics;

import com.jalrezo.masterapp.data.network.CloudEnvironment;

/**
 * Two-argument block that writes the cloud environment under PreferenceKeys.cloudEnvironment.
 */
public final class StoreCloudEnvironmentEffect extends ma.i_2 implements ua.n_2 {
    public Object preferences;
    public final CloudEnvironment environment;

    public StoreCloudEnvironmentEffect(CloudEnvironment cloudEnvironment, ka.c_2 continuation) {
        super(2, continuation);
        this.environment = cloudEnvironment;
    }

    @Override
    public final ka.c_2 create(Object obj, ka.c_2 continuation) {
        StoreCloudEnvironmentEffect result = new StoreCloudEnvironmentEffect(environment, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get app.ui.C_2.a back.
        final StoreCloudEnvironmentEffect create = (StoreCloudEnvironmentEffect) create((y2.b_2) p1, (ka.c_2) p2);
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
        // under its old name.
        preferences.e(PreferenceKeys.cloudEnvironment, (Object) this.environment.name());
        return app.ui.C_2.a;
    }
}
