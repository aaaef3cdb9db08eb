/*
 * Records, per battery, the last warning value shown, in a DataStore preferences edit. The key is
 * built at write time from a fixed prefix plus the battery id, so each id gets its own int entry.
 * create copies the id and value into a fresh instance bound to the MutablePreferences being
 * edited, and invoke runs the write at once.
 */
package analytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteLastShownBatteryWarning extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final String batteryId;
    public final int warningValue;

    public WriteLastShownBatteryWarning(String batteryId, int warningValue, Continuation completion) {
        super(2, completion);
        this.batteryId = batteryId;
        this.warningValue = warningValue;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        WriteLastShownBatteryWarning cont =
                new WriteLastShownBatteryWarning(batteryId, warningValue, completion);
        cont.editor = value;
        return cont;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        WriteLastShownBatteryWarning cont = (WriteLastShownBatteryWarning) create((androidx.datastore.preferences.core.MutablePreferences) p1,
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
        // This is plain concatenation: id "B2" gives the key name "lastShownBatteryWarningB2", and
        // a null id gives "lastShownBatteryWarningnull".
        androidx.datastore.preferences.core.Preferences.Key key = androidx.datastore.preferences.core.PreferencesKeys.intKey("lastShownBatteryWarning" + batteryId);
        Integer value = new Integer(warningValue);
        // setUnchecked skips set's typed signature because the key is held as a raw Key; the int
        // key and the Integer value still match.
        editor.setUnchecked$datastore_preferences_core(key, value);
        return Unit.INSTANCE;
    }
}
