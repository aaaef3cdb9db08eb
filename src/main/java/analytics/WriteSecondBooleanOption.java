/*
 * Writes a captured boolean into a DataStore preferences edit under SECOND_BOOLEAN_OPTION. create
 * makes a fresh instance that carries the same flag and is bound to the MutablePreferences being
 * edited. invoke runs the write at once and returns Unit.
 */
package analytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteSecondBooleanOption extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final boolean enabled;

    public WriteSecondBooleanOption(boolean enabled, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        WriteSecondBooleanOption cont = new WriteSecondBooleanOption(enabled, completion);
        cont.editor = value;
        return cont;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a MutablePreferences; any other type fails here with a ClassCastException
        // before any write.
        WriteSecondBooleanOption cont = (WriteSecondBooleanOption) create((androidx.datastore.preferences.core.MutablePreferences) p1,
                (Continuation) p2);
        Unit result = Unit.INSTANCE;
        cont.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object rawResult) {
        CoroutineSingletons label = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This only throws for a failed Result; the direct call through invoke passes Unit, so it
        // continues to the write.
        ResultKt.throwOnFailure(rawResult);
        androidx.datastore.preferences.core.MutablePreferences editor = (androidx.datastore.preferences.core.MutablePreferences) this.editor;
        editor.set(SettingsKeys.SECOND_BOOLEAN_OPTION, enabled);
        return Unit.INSTANCE;
    }
}
