/*
 * Writes a pressure unit into a DataStore preferences edit under PRESSURE_UNIT as the enum
 * constant's name. create copies the unit into a fresh instance bound to the MutablePreferences
 * being edited, and invoke runs the write at once and returns Unit.
 */
package analytics;

import com.jalrezo.masterapp.enums.PressureUnit;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WritePressureUnit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    /**
     * Captured at construction and copied unchanged into each instance that create makes.
     */
    public final PressureUnit unit;

    public WritePressureUnit(PressureUnit unit, Continuation completion) {
        super(2, completion);
        this.unit = unit;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        WritePressureUnit cont = new WritePressureUnit(unit, completion);
        cont.editor = value;
        return cont;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        WritePressureUnit cont = (WritePressureUnit) create((androidx.datastore.preferences.core.MutablePreferences) p1,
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
        // Storing name() means a renamed constant writes a different string than before; a null
        // unit would throw here.
        editor.set(SettingsKeys.PRESSURE_UNIT, unit.name());
        return Unit.INSTANCE;
    }
}
