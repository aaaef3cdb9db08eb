package analytics;

import app.ui.C_2;
import app.ui.p_2;
import java.util.ArrayList;
import ka.c_2;
import kotlin.collections.o_2;
import kotlin.collections.s_2;
import la.a_2;
import ma.i_2;
import ua.n_2;
import app.preferences.b_2;
import app.preferences.e_2;

/**
 * Shares the caller's numbers list without copying it, so changes made before the body runs show
 * up in what is written.
 */
public final class AbvMeasurementCountWriter extends i_2 implements n_2 {
    public Object result;
    public final ArrayList numbers;

    /**
     * Creates a new continuation with the given parameters.
     */
    public AbvMeasurementCountWriter(ArrayList numbers, c_2 continuation){
        super(2,continuation);
        this.numbers = numbers;
    }

    @Override
    public final c_2 create(Object value, c_2 continuation) {
        AbvMeasurementCountWriter continuationNew = new AbvMeasurementCountWriter(numbers, continuation);
        continuationNew.result = value;
        return continuationNew;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        AbvMeasurementCountWriter continuationNew = (AbvMeasurementCountWriter) create((b_2) preferences, (c_2) continuation);
        continuationNew.invokeSuspend(C_2.a);
        return C_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        p_2.throwOnFailure(result);
        b_2 preferences = (b_2) this.result;
        e_2 key = PreferenceKeys.abvMeasurementCount;
        Iterable source = this.numbers;
        // stored as a set of decimal strings
        ArrayList list = new ArrayList<>(o_2.L(source, 10));
        // Every element must be a Number, otherwise ClassCastException; a null element throws
        // NullPointerException. Fractions truncate toward zero, so 3.7 becomes "3".
        for (Number number : (Iterable<Number>) source) {
            list.add(String.valueOf(number.longValue()));
        }
        // An empty list still reaches this write.
        preferences.e(key, s_2.R0(list));
        return C_2.a;
    }
}
