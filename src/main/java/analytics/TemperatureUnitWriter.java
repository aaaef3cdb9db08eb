/*
 * Saves a captured TemperatureUnit under PreferenceKeys.temperatureUnit in DataStore preferences
 * as the enum constant's name() string. The suspend lambda takes the MutablePreferences as its
 * first argument. create copies unit into a new instance with the preferences in result, and
 * invokeSuspend casts result back and performs the write.
 */
package analytics;

import com.jalrezo.masterapp.enums.TemperatureUnit;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class TemperatureUnitWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Passed unchanged to every instance that create produces; a null value would throw at name().
     */
    public final TemperatureUnit unit;

    /**
     * Creates a new continuation with the given parameters.
     */
    public TemperatureUnitWriter(TemperatureUnit unit, Continuation continuation){
        super(2,continuation);
        this.unit = unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TemperatureUnitWriter continuationNew = new TemperatureUnitWriter(unit, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // The body runs to its end inside invoke, and its return value is discarded in favour of
        // Unit.INSTANCE.
        TemperatureUnitWriter continuationNew = (TemperatureUnitWriter) create((MutablePreferences) preferences, (Continuation) continuation);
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
        // Overwrites any earlier temperature unit. The stored text is the constant's declared
        // identifier, so renaming a TemperatureUnit constant changes what is written, and it no
        // longer matches text stored before.
        preferences.set(PreferenceKeys.temperatureUnit, this.unit.name());
        return Unit.INSTANCE;
    }
}
