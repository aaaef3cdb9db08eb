/*
 * Writes a measurement mode into a DataStore preferences edit under MEASUREMENT_MODE, stored as
 * the enum constant's name. create copies the mode into a fresh instance bound to the
 * MutablePreferences being edited, and invoke runs the write straight away and returns Unit.
 */
package analytics;

import com.jalrezo.masterapp.enums.MeasurementMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteMeasurementMode extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final MeasurementMode mode;

    public WriteMeasurementMode(MeasurementMode mode, Continuation completion) {
        super(2, completion);
        this.mode = mode;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        WriteMeasurementMode cont = new WriteMeasurementMode(mode, completion);
        cont.editor = value;
        return cont;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The cast fixes the editor type here; invokeSuspend later casts the same field again
        // before writing.
        WriteMeasurementMode cont = (WriteMeasurementMode) create((androidx.datastore.preferences.core.MutablePreferences) p1,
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
        // name() ties the stored string to the constant's spelling, so renaming a constant changes
        // what is written; a null mode would throw here.
        editor.set(SettingsKeys.MEASUREMENT_MODE, mode.name());
        return Unit.INSTANCE;
    }
}
