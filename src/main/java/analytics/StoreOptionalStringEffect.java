/*
 * Suspend block that sets or clears the authorizedFirebaseUserUuid entry of a MutablePreferences,
 * depending on a uuid string fixed at construction, then returns Unit. create copies the uuid and
 * the repository into a new instance and attaches the preferences argument. invoke runs that
 * copy's body at once.
 */
package analytics;

public final class StoreOptionalStringEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Null is allowed here: invokeSuspend turns it into a removal of the entry rather than a
     * write.
     */
    public final String userUuid;
    public final SettingsRepository repository;

    public StoreOptionalStringEffect(String userUuid, SettingsRepository settingsRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.userUuid = userUuid;
        this.repository = settingsRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StoreOptionalStringEffect result = new StoreOptionalStringEffect(userUuid, repository, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get Unit.INSTANCE.
        final StoreOptionalStringEffect create = (StoreOptionalStringEffect) create((androidx.datastore.preferences.core.MutablePreferences) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The cast fails with ClassCastException if create was handed anything other than
        // MutablePreferences.
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        String userUuid = this.userUuid;
        // A non-null uuid, even an empty one, goes to set. Null goes to remove instead, so null is never
        // passed as a value.
        if (userUuid != null) {
            preferences.set(PreferenceKeys.authorizedFirebaseUserUuid, userUuid);
        } else {
            // Removing a key that is absent leaves the preferences unchanged, so clearing twice is
            // harmless.
            preferences.remove(PreferenceKeys.authorizedFirebaseUserUuid);
        }
        return kotlin.Unit.INSTANCE;
    }
}
