package analytics;

/**
 * Two-argument block that sets or drops PreferenceKeys.authorizedFirebaseUserUuid depending on
 * userUuid.
 */
public final class StoreOptionalStringEffect extends ma.i_2 implements ua.n_2 {
    public Object preferences;
    public final String userUuid;
    public final SettingsRepository repository;

    public StoreOptionalStringEffect(String str, SettingsRepository settingsRepository, ka.c_2 continuation) {
        super(2, continuation);
        this.userUuid = str;
        this.repository = settingsRepository;
    }

    @Override
    public final ka.c_2 create(Object obj, ka.c_2 continuation) {
        StoreOptionalStringEffect result = new StoreOptionalStringEffect(userUuid, repository, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get app.ui.C_2.a.
        final StoreOptionalStringEffect create = (StoreOptionalStringEffect) create((y2.b_2) p1, (ka.c_2) p2);
        app.ui.C_2 result = app.ui.C_2.a;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        la.a_2 coroutineSingletons = la.a_2.COROUTINE_SUSPENDED;
        ha.p_2.throwOnFailure(obj);
        y2.b_2 preferences = (y2.b_2) this.preferences;
        String str = this.userUuid;
        // A non-null uuid, even an empty one, goes to e. Null goes to d instead, so null is never
        // passed as a value.
        if (str != null) {
            preferences.e(PreferenceKeys.authorizedFirebaseUserUuid, (Object) str);
        } else {
            preferences.d(PreferenceKeys.authorizedFirebaseUserUuid);
        }
        return app.ui.C_2.a;
    }
}
