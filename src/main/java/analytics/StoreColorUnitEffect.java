/*
 * Suspend block that records a ColorUnit choice in a MutablePreferences under
 * PreferenceKeys.colorUnit, then returns Unit. create builds a copy holding the same colorUnit
 * plus the preferences argument, and invoke runs that copy's body immediately.
 */
package analytics;

import com.jalrezo.masterapp.enums.ColorUnit;

public final class StoreColorUnitEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Read only in invokeSuspend. A null here makes name() throw NullPointerException, and nothing
     * is written.
     */
    public final ColorUnit colorUnit;

    public StoreColorUnitEffect(ColorUnit colorUnit, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.colorUnit = colorUnit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StoreColorUnitEffect result = new StoreColorUnitEffect(colorUnit, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get Unit.INSTANCE.
        final StoreColorUnitEffect create = (StoreColorUnitEffect) create((androidx.datastore.preferences.core.MutablePreferences) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        // Any existing colorUnit entry is replaced. The stored value is the text from name(),
        // which readers must turn back into a ColorUnit.
        preferences.set(PreferenceKeys.colorUnit, this.colorUnit.name());
        return kotlin.Unit.INSTANCE;
    }
}
