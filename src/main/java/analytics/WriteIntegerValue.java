/*
 * Writes a captured, possibly null Integer into a DataStore preferences edit under INTEGER_VALUE.
 * create copies both captured fields into a fresh instance bound to the MutablePreferences being
 * edited, and invoke runs the write at once and returns Unit.
 */
package analytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteIntegerValue extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final Integer value;
    public final SettingsRepository store;

    public WriteIntegerValue(Integer value, SettingsRepository store, Continuation completion) {
        super(2, completion);
        this.value = value;
        this.store = store;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // this.value is needed because the parameter named value is the editor, and it shadows the
        // field.
        WriteIntegerValue cont = new WriteIntegerValue(this.value, store, completion);
        cont.editor = value;
        return cont;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        WriteIntegerValue cont = (WriteIntegerValue) create((androidx.datastore.preferences.core.MutablePreferences) p1,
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
        Integer value = this.value;
        // The boxed value goes to set unchanged; nothing here substitutes a default for null.
        editor.set(SettingsKeys.INTEGER_VALUE, value);
        return Unit.INSTANCE;
    }
}
