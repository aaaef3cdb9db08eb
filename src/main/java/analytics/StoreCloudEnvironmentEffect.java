/*
 * Suspend block that writes the chosen CloudEnvironment into a MutablePreferences under
 * PreferenceKeys.cloudEnvironment and returns Unit. The environment is fixed at construction and
 * carried over by create, which also attaches the preferences object. invoke then runs the body at
 * once without suspending.
 */
package analytics;

import com.jalrezo.masterapp.data.network.CloudEnvironment;

public final class StoreCloudEnvironmentEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Must be non-null, because invokeSuspend calls name() on it and a null value throws
     * NullPointerException there.
     */
    public final CloudEnvironment environment;

    public StoreCloudEnvironmentEffect(CloudEnvironment cloudEnvironment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.environment = cloudEnvironment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StoreCloudEnvironmentEffect result = new StoreCloudEnvironmentEffect(environment, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get Unit.INSTANCE back.
        final StoreCloudEnvironmentEffect create = (StoreCloudEnvironmentEffect) create((androidx.datastore.preferences.core.MutablePreferences) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        // The entry holds the text returned by name(), so whatever reads cloudEnvironment back has
        // to map that same text to an environment.
        preferences.set(PreferenceKeys.cloudEnvironment, this.environment.name());
        return kotlin.Unit.INSTANCE;
    }
}
