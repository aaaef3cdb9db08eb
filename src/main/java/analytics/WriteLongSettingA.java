/*
 * Writes a captured long into a DataStore preferences edit under FIRST_LONG_SETTING. create copies
 * the value into a fresh instance bound to the MutablePreferences being edited, and invoke runs
 * the write at once and returns Unit.
 */
package analytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteLongSettingA extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    /**
     * Kept as a primitive so it can never be null; it is boxed only at the write.
     */
    public final long millis;

    public WriteLongSettingA(long millis, Continuation completion) {
        super(2, completion);
        this.millis = millis;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        WriteLongSettingA cont = new WriteLongSettingA(millis, completion);
        cont.editor = value;
        return cont;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        WriteLongSettingA cont = (WriteLongSettingA) create((androidx.datastore.preferences.core.MutablePreferences) p1,
                (Continuation) p2);
        Unit result = Unit.INSTANCE;
        cont.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object rawResult) {
        CoroutineSingletons label = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(rawResult);
        androidx.datastore.preferences.core.MutablePreferences editor = (androidx.datastore.preferences.core.MutablePreferences) this.editor;
        // Boxing gives set the Long object its key expects; zero and negative values pass through
        // unchanged.
        Long value = new Long(millis);
        editor.set(SettingsKeys.FIRST_LONG_SETTING, value);
        return Unit.INSTANCE;
    }
}
