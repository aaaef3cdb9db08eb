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
 * Writes the same key in the same form as MeasurementTimestampsWriter, so a format change must be
 * made in both. A comma inside an element would read back as two entries.
 */
public final class MeasurementTimestampsSaver extends i_2 implements n_2 {
    public Object result;

    /**
     * Creates a new continuation with the given parameters.
     */
    public MeasurementTimestampsSaver(ArrayList timestamps, c_2 continuation) {
        super(2, continuation);
        this.timestamps = timestamps;
    }

    @Override
    public final c_2 create(Object value, c_2 continuation) {
        // Passes the same list reference along. Additions made before the body runs are included
        // in the joined string.
        MeasurementTimestampsSaver continuationNew = new MeasurementTimestampsSaver(this.timestamps, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        MeasurementTimestampsSaver continuationNew = (MeasurementTimestampsSaver) create((b_2) preferences, (c_2) continuation);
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
