/*
 * Suspend block that saves an AppTheme as its integer mode in a MutablePreferences under
 * PreferenceKeys.appTheming and returns Unit. create copies the theme into a new instance with the
 * preferences argument, and invoke runs that copy at once.
 */
package analytics;

import com.jalrezo.masterapp.enums.AppTheme;

public final class StoreModeEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Must be non-null, because getMode() is called on it during invokeSuspend.
     */
    public final AppTheme theme;

    public StoreModeEffect(AppTheme appTheme, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.theme = appTheme;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StoreModeEffect result = new StoreModeEffect(theme, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get Unit.INSTANCE back.
        final StoreModeEffect create = (StoreModeEffect) create((androidx.datastore.preferences.core.MutablePreferences) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        // Only getMode() is kept, not the theme itself. Reading appTheming back yields an Integer
        // that must be mapped to an AppTheme, and themes sharing a mode cannot be told apart.
        preferences.set(PreferenceKeys.appTheming, new Integer(this.theme.getMode()));
        return kotlin.Unit.INSTANCE;
    }
}
