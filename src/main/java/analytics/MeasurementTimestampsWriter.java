package analytics;

import app.ui.C_2;
import app.ui.p_2;
import java.util.ArrayList;
import ka.c_2;
import kotlin.collections.s_2;
import la.a_2;
import ma.i_2;
import ua.n_2;
import app.preferences.b_2;

/**
 * Writes the same key in the same form as MeasurementTimestampsSaver, so keep both in step if the
 * format changes. An element that itself contains a comma cannot be told apart from two entries.
 */
public final class MeasurementTimestampsWriter extends i_2 implements n_2 {
    public Object result;

    /**
     * Creates a new continuation with the given parameters.
     */
    public MeasurementTimestampsWriter(ArrayList timestamps, c_2 continuation) {
        super(2, continuation);
        this.timestamps = timestamps;
    }

    @Override
    public final c_2 create(Object value, c_2 continuation) {
        // The timestamps list is shared, not copied, so changes made before the body runs affect
        // the written string.
        MeasurementTimestampsWriter continuationNew = new MeasurementTimestampsWriter(this.timestamps, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        MeasurementTimestampsWriter continuationNew = (MeasurementTimestampsWriter) create((b_2) preferences, (c_2) continuation);
        continuationNew.invokeSuspend(C_2.a);
        return C_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        p_2.throwOnFailure(result);
        // stored as one comma-separated string
        ((b_2) this.result).e(PreferenceKeys.measurementTimestamps, s_2.n0(timestamps, ",", null, null, null, 62));
        return C_2.a;
    }

    public final ArrayList timestamps;
}
