/*
 * Saves a captured list as one string under PreferenceKeys.measurementTimestamps in DataStore
 * preferences, via a suspend lambda that takes the MutablePreferences. create copies the list
 * reference into a fresh instance and stores the preferences in result. invokeSuspend then joins
 * the list and writes it without suspending.
 */
package analytics;

import kotlin.Unit;
import kotlin.ResultKt;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class MeasurementTimestampsSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    /**
     * Creates a new continuation with the given parameters.
     */
    public MeasurementTimestampsSaver(ArrayList timestamps, Continuation continuation) {
        super(2, continuation);
        this.timestamps = timestamps;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MeasurementTimestampsSaver continuationNew = new MeasurementTimestampsSaver(this.timestamps, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        MeasurementTimestampsSaver continuationNew = (MeasurementTimestampsSaver) create((MutablePreferences) preferences, (Continuation) continuation);
        continuationNew.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // stored as one comma-separated string
        ((MutablePreferences) this.result).set(PreferenceKeys.measurementTimestamps, CollectionsKt.joinToString(timestamps, ",", "", "", -1, "...", null));
        return Unit.INSTANCE;
    }

    /**
     * Shared by reference with every instance that create makes.
     */
    public final ArrayList timestamps;
}
