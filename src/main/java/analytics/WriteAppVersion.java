/*
 * Writes a fixed version string into a DataStore preferences edit under SettingsKeys.APP_VERSION.
 * It captures nothing but the arity. create binds the MutablePreferences being edited to a fresh
 * instance, and invoke runs the write at once.
 */
package analytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteAppVersion extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;

    public WriteAppVersion(int arg, Continuation completion) {
        super(arg, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Always passes arity 2, whatever arity this instance was built with.
        WriteAppVersion cont = new WriteAppVersion(2, completion);
        cont.editor = value;
        return cont;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        WriteAppVersion cont = (WriteAppVersion) create((androidx.datastore.preferences.core.MutablePreferences) p1,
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
        // The literal is written on every call, so changing it here changes the value stored from
        // then on.
        editor.set(SettingsKeys.APP_VERSION, "5.6.0");
        return Unit.INSTANCE;
    }
}
