/*
 * Sets the TRUE_FLAG entry to true in a DataStore preferences edit. It captures no value, so every
 * run writes the same thing. create binds the MutablePreferences being edited to a fresh instance,
 * and invoke runs the write at once.
 */
package analytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteTrueFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;

    public WriteTrueFlag(int arg, Continuation completion) {
        super(arg, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Always passes arity 2, whatever arity this instance was built with.
        WriteTrueFlag cont = new WriteTrueFlag(2, completion);
        cont.editor = value;
        return cont;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        WriteTrueFlag cont = (WriteTrueFlag) create((androidx.datastore.preferences.core.MutablePreferences) p1,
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
        // The value is constant, so running this twice leaves the same stored state as running it
        // once.
        editor.set(SettingsKeys.TRUE_FLAG, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
