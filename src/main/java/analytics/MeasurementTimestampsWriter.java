/*
 * Writes the captured timestamps list, joined into one string, to
 * PreferenceKeys.measurementTimestamps in DataStore preferences. invoke makes a new instance
 * through create, which passes the same list on and stores the MutablePreferences argument in
 * result. It then runs invokeSuspend to the end and returns Unit.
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

public final class MeasurementTimestampsWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    /**
     * Creates a new continuation with the given parameters.
     */
    public MeasurementTimestampsWriter(ArrayList timestamps, Continuation continuation) {
        super(2, continuation);
        this.timestamps = timestamps;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MeasurementTimestampsWriter continuationNew = new MeasurementTimestampsWriter(this.timestamps, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        MeasurementTimestampsWriter continuationNew = (MeasurementTimestampsWriter) create((MutablePreferences) preferences, (Continuation) continuation);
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
     * create passes this same reference on, so changes made to the list before a write runs show
     * up in that write.
     */
    public final ArrayList timestamps;
}
