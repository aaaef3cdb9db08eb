/*
 * Writes a list of numbers into DataStore preferences under PreferenceKeys.abvMeasurementCount, as
 * a suspend lambda that takes the mutable preferences. invoke builds a fresh instance through
 * create, which carries the captured list and stores the preferences in result. It then runs
 * invokeSuspend to completion without suspending.
 */
package analytics;

import kotlin.Unit;
import kotlin.ResultKt;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class AbvMeasurementCountWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Captured list; each element must be a Number, or the cast in the loop below throws
     * ClassCastException.
     */
    public final ArrayList numbers;

    /**
     * Creates a new continuation with the given parameters.
     */
    public AbvMeasurementCountWriter(ArrayList numbers, Continuation continuation){
        super(2,continuation);
        this.numbers = numbers;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AbvMeasurementCountWriter continuationNew = new AbvMeasurementCountWriter(numbers, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        AbvMeasurementCountWriter continuationNew = (AbvMeasurementCountWriter) create((MutablePreferences) preferences, (Continuation) continuation);
        continuationNew.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.result;
        Preferences.Key key = PreferenceKeys.abvMeasurementCount;
        Iterable source = this.numbers;
        // stored as a set of decimal strings
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        // longValue truncates fractions, so 2.9 becomes "2". toSet then drops duplicates, so [3,
        // 3, 7] is stored as {"3", "7"}. An empty list stores an empty set, which replaces any
        // earlier set under the key.
        for (Number number : (Iterable<Number>) source) {
            list.add(String.valueOf(number.longValue()));
        }
        preferences.set(key, CollectionsKt.toSet(list));
        return Unit.INSTANCE;
    }
}
