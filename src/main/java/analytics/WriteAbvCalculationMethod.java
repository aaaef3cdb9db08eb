/*
 * Writes a chosen ABV calculation method into a DataStore preferences edit, stored as the enum
 * constant's name. The caller supplies the method up front. create binds a fresh copy of it to the
 * MutablePreferences being edited, and invoke then runs the write at once without suspending.
 */
package analytics;

import com.jalrezo.masterapp.enums.ABVCalculationMethod;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteAbvCalculationMethod extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final ABVCalculationMethod method;

    public WriteAbvCalculationMethod(ABVCalculationMethod method, Continuation completion) {
        // Arity 2 matches the editor-and-continuation pair that invoke receives.
        super(2, completion);
        this.method = method;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        WriteAbvCalculationMethod cont = new WriteAbvCalculationMethod(method, completion);
        cont.editor = value;
        return cont;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        WriteAbvCalculationMethod cont = (WriteAbvCalculationMethod) create((androidx.datastore.preferences.core.MutablePreferences) p1,
                (Continuation) p2);
        Unit result = Unit.INSTANCE;
        // invokeSuspend never suspends here, so the write is already done when Unit is returned.
        cont.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object rawResult) {
        CoroutineSingletons label = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(rawResult);
        androidx.datastore.preferences.core.MutablePreferences editor = (androidx.datastore.preferences.core.MutablePreferences) this.editor;
        // Because name() is stored, renaming an enum constant changes the string written for it.
        editor.set(SettingsKeys.ABV_CALCULATION_METHOD, method.name());
        return Unit.INSTANCE;
    }
}
