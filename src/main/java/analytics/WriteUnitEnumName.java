/*
 * Writes a unit choice into a DataStore preferences edit under UNIT, stored as an enum constant's
 * name. When the chosen unit reports isSunsettedCoffeePetcareUnit, the name of the app config's
 * defaultUnit is stored in its place. create binds a fresh copy to the MutablePreferences being
 * edited, and invoke runs the write at once.
 */
package analytics;

import app.capture.CaptureUtils;
import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.enums.UnitEnum;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteUnitEnumName extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final UnitEnum unitEnum;

    public WriteUnitEnumName(UnitEnum unitEnum, Continuation completion) {
        super(2, completion);
        this.unitEnum = unitEnum;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        WriteUnitEnumName cont = new WriteUnitEnumName(unitEnum, completion);
        cont.editor = value;
        return cont;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        WriteUnitEnumName cont = (WriteUnitEnumName) create((androidx.datastore.preferences.core.MutablePreferences) p1,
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
        androidx.datastore.preferences.core.Preferences.Key key = SettingsKeys.UNIT;
        // The config lookup runs only in the flagged branch, so ordinary units never call
        // CaptureUtils and simply store their own name(); a null unitEnum would throw here.
        String value = unitEnum.isSunsettedCoffeePetcareUnit()
                ? CaptureUtils.getAppConfig2(JalreZoApp.Companion)
                .defaultUnit
                .name()
                : unitEnum.name();
        editor.set(key, value);
        return Unit.INSTANCE;
    }
}
