/*
 * Suspend block that saves a FermentationEnum choice into a MutablePreferences under
 * PreferenceKeys.alcoholCalculationFormula and returns Unit. The enum value is fixed per instance.
 * create copies it into a new instance along with the preferences argument, and invoke runs that
 * body at once.
 */
package analytics;

import com.jalrezo.masterapp.enums.FermentationEnum;

public final class StoreFermentationEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Must be non-null, since invokeSuspend calls getConfigName() on it.
     */
    public final FermentationEnum fermentation;

    public StoreFermentationEffect(FermentationEnum fermentationEnum, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fermentation = fermentationEnum;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StoreFermentationEffect result = new StoreFermentationEffect(fermentation, continuation);
        result.preferences = obj;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The outcome of invokeSuspend is dropped. Callers always get Unit.INSTANCE back.
        final StoreFermentationEffect create = (StoreFermentationEffect) create((androidx.datastore.preferences.core.MutablePreferences) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        // The stored string comes from getConfigName() rather than name(), so readers of this key
        // must match it against config names.
        preferences.set(PreferenceKeys.alcoholCalculationFormula, this.fermentation.getConfigName());
        return kotlin.Unit.INSTANCE;
    }
}
