/*
 * Writes the name() of the captured UnitEnum to PreferenceKeys.secondaryRefractiveUnit in
 * DataStore preferences. invoke casts its first argument to MutablePreferences, and create copies
 * unit into a fresh instance that holds those preferences in result. invokeSuspend then performs
 * the single set without suspending.
 */
package analytics;

import com.jalrezo.masterapp.enums.UnitEnum;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class SecondaryRefractiveUnitWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final UnitEnum unit;

    /**
     * Creates a new continuation with the given parameters.
     */
    public SecondaryRefractiveUnitWriter(UnitEnum unit, Continuation continuation) {
        super(2, continuation);
        this.unit = unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The template instance's own result is left untouched; only the new instance gets the
        // preferences.
        SecondaryRefractiveUnitWriter continuationNew = new SecondaryRefractiveUnitWriter(unit, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SecondaryRefractiveUnitWriter continuationNew = (SecondaryRefractiveUnitWriter) create((MutablePreferences) preferences, (Continuation) continuation);
        continuationNew.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.result;
        // unused read of the key holder
        Preferences.Key premiumMemberKey = PreferenceKeys.premiumMember;
        // Stores the enum constant's declared name as a plain string, replacing any earlier stored
        // unit; a null unit throws NullPointerException here.
        preferences.set(PreferenceKeys.secondaryRefractiveUnit, this.unit.name());
        return Unit.INSTANCE;
    }
}
