/*
 * Stores the name of a captured UnitEnum constant under PreferenceKeys.secondaryDensityUnit in
 * DataStore preferences, through a suspend lambda that receives the MutablePreferences. invoke
 * builds a new instance with create, which carries the unit and keeps the preferences in result.
 * It then runs invokeSuspend to completion and returns Unit.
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

public final class SecondaryDensityUnitWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Must be non-null when invokeSuspend runs, since name() is called on it.
     */
    public final UnitEnum unit;

    /**
     * Creates a new continuation with the given parameters.
     */
    public SecondaryDensityUnitWriter(UnitEnum unit, Continuation continuation){
      super(2,continuation);
      this.unit = unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SecondaryDensityUnitWriter continuationNew = new SecondaryDensityUnitWriter(unit, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SecondaryDensityUnitWriter continuationNew = (SecondaryDensityUnitWriter) create((MutablePreferences) preferences, (Continuation) continuation);
        continuationNew.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed Result makes this throw, and invoke passes Unit.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.result;
        // unused read of the key holder
        Preferences.Key premiumMemberKey = PreferenceKeys.premiumMember;
        // name() is the constant's declared identifier, so renaming a UnitEnum constant changes
        // what is stored, and the new name no longer equals strings saved before.
        preferences.set(PreferenceKeys.secondaryDensityUnit, this.unit.name());
        return Unit.INSTANCE;
    }
}
